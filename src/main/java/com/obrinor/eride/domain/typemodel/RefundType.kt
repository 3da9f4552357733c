/*
 * Refund kinds, money only or a return with goods, each named by its JSON string.
 */
package com.obrinor.eride.domain.typemodel

import com.squareup.moshi.Json

/**
 * 退款类型
 */
enum class RefundType(val code: String) {
    @Json(name = "REFUND")
    ONLY_REFUND("REFUND"),
    @Json(name = "REFUNDANDGOODS")
    SALES_RETURN("REFUNDANDGOODS")
}
