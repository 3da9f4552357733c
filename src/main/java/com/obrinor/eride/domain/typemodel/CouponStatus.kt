/*
 * Coupon states, each read by Moshi from its numeric code written as a JSON string.
 */
package com.obrinor.eride.domain.typemodel

import com.squareup.moshi.Json

enum class CouponStatus(val code: Int) {
    @Json(name = "0")
    AVAILABLE(0),
    @Json(name = "1")
    USED(1),
    @Json(name = "2")
    DUE(2),
    @Json(name = "3")
    DISABLE(3)
}
