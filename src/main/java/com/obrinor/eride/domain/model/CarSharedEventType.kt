/*
 * Moshi maps the JSON strings "1" and "2" to these event kinds.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

enum class CarSharedEventType {
    @Json(name = "1")
    SHARED,

    @Json(name = "2")
    REMOVED
}
