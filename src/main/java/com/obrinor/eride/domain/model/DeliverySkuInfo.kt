/*
 * Delivery SKU line mapped from the JSON keys productName, skuImgUrl and skuPropertyNames.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class DeliverySkuInfo(
    @Json(name = "productName") val name: String,
    @Json(name = "skuImgUrl") val imageUrl: String?,
    @Json(name = "skuPropertyNames") val specName: String?,
    val piece: Int
)
