/*
 * Charging config kinds, each read by Moshi from its code written as a JSON string.
 */
package com.obrinor.eride.domain.typemodel

import com.squareup.moshi.Json

/**
 * 充电配置类型
 */
enum class ChargingConfigType(val code: Int) {
    @Json(name = "1")
    DURATION(1),
    @Json(name = "2")
    QUANTITY(2),
    @Json(name = "3")
    START_TIME(3),
}
