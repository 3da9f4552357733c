/*
 * Coupon kinds, parsed from the JSON strings "1" and "2".
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

enum class CouponCategory(val code: Int) {
    @Json(name = "1") MaxOut(1),
    @Json(name = "2") Discount(2)
}
