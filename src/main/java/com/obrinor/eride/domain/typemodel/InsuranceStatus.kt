/*
 * Insurance policy states, running from not yet effective to surrendered; Moshi reads each from
 * its numeric code as a JSON string.
 */
package com.obrinor.eride.domain.typemodel

import com.squareup.moshi.Json

/**
 * 保险状态
 */
enum class InsuranceStatus(val code: Int) {
    @Json(name = "0")
    NOT_EFFECTIVE(0),
    @Json(name = "1")
    EFFECTIVE(1),
    @Json(name = "2")
    LOSE_EFFICACY(2),
    /**
     * 退保中
     */
    @Json(name = "3")
    RETREATING(3),
    /**
     * 已退保
     */
    @Json(name = "4")
    RETREATED(4)
}
