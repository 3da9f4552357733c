/*
 * Lists each sale state with a numeric code whose digit matches its JSON name.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

/**
 * 商品状态
 */
enum class CartItemStatus(val code: Int) {
    @Json(name = "3") SKU_SOLD(3),
    @Json(name = "2") SPU_SOLD(2),
    @Json(name = "1") ON_SALE(1),
}
