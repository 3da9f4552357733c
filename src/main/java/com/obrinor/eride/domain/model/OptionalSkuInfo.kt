/*
 * Optional accessory SKU read from JSON, with lookups by parts group. Images and prices come from
 * the per-group image list, and sold-out SKUs fall back to the main SKU image.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.formatPriceToReal
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * 选装配件SKU模型。
 */
data class OptionalSkuInfo(
    val skuId: Long,
    @Json(name = "productName") val skuName: String,
    @Json(name = "skuImg") val skuImage: String,
    @Json(name = "propertyImgItems") val images: List<CarPartImage>,
    @Json(name = "skuPrice") val price: Long,
    @Json(name = "propertyParamIds") val partsIds: List<Long>,
) : Serializable {

    /**
     * Sold out only when the id is negative, the name is blank and the image list is empty, all at
     * once.
     */
    val isSoldOut get() = skuId < 0 && skuName.isBlank() && images.isEmpty()

    val priceFormatted get() = "\ue603${price.formatPriceToReal()}"

    fun getImageByPartsGroupId(groupId: Long): String? {
        return when (isSoldOut) {
            true -> skuImage
            else -> images.firstOrNull { modelImage -> modelImage.partsGroupId == groupId }?.imageUrl
        }
    }

    /**
     * A zero price counts as missing and returns default; otherwise suffix is put before the
     * formatted price.
     */
    fun getPartPriceFormattedByGroupId(groupId: Long, default: String, suffix: String = "", unit: String = ""): String {
        val partPrice = getPartPriceByGroupId(groupId)
        return when {
            partPrice != 0L -> "$suffix${partPrice.formatPriceToReal(unit)}"
            else -> default
        }
    }

    fun getPartPriceByGroupId(groupId: Long): Long {
        // Uses the first image whose group matches; with no match the price is 0.
        return images.firstOrNull { modelImage -> modelImage.partsGroupId == groupId }?.price ?: 0L
    }
}
