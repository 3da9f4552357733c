/*
 * Holds a single on/off flag that Moshi reads from the JSON key "switcher" into enable.
 */
package com.obrinor.eride.data.apidata

import com.squareup.moshi.Json

data class PointActivityConfigBean(
    @Json(name = "switcher")
    val enable: Boolean
)
