/*
 * Channel kinds Net and Ble, read from JSON as the strings "1" and "2".
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

enum class ChannelType(val code: Int) {
    @Json(name = "1") Net(1),
    @Json(name = "2") Ble(2)
}
