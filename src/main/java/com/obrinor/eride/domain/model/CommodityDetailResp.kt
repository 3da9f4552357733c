/*
 * Moshi model for a product detail response that implements SkuBaseInfo, so shared price code can
 * format it. The first image is the main image, and skuId and specName are fixed to zero and
 * empty. getPriceFormatted prices from the cheapest SKU when spec info is present.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.formatPriceToReal
import com.obrinor.eride.domain.toRichText
import com.squareup.moshi.Json

data class CommodityDetailResp(
        val videoUrl: String?,
        @Json(name = "imageUrl") val imageUrls: List<String>,
        @Json(name = "productName") override val name: String,
        @Json(name = "des") val desc: String?,
        @Json(name = "productPrice") override val price: Long,
        @Json(name = "power") val point: Int,
        @Json(name = "imgsDetail") val imgDetail: List<SizedImage>,
        @Json(name = "status") val isOnSale: Boolean,
        @Json(name = "pickType") val pickWay: PickWay,
        @Json(name = "integralTransRatio") override val supportPointsRatio: Int,
        var agreements: CommodityAgreement? = null,
        var skuSpecInfo: SkuSpecInfo?
) : SkuBaseInfo {

    override val skuId: Long get() = 0L

    override val specName: String get() = ""

    override val imageUrl: String get() = imageUrls.getOrNull(0) ?: ""

    /**
     * Lowest SKU price, or the product price when there is no spec info or SKU list.
     */
    private val minPrice: Long
        get() = skuSpecInfo?.skuList?.map { it.price }?.min() ?: price

    // Appends a "from" suffix when the SKU prices are not all the same
    override fun getPriceFormatted(showPoints: Boolean): String {

        // Read once so the SKU list is mapped a single time for both branches.
        val minPrice = minPrice

        // When every SKU price matches the minimum, no suffix is added.
        if (skuSpecInfo?.skuList?.all { it.price == minPrice } != false) {
            return "${'\ue603'}${minPrice.formatPriceToReal()}${
            if (showPoints) getPointsFormatted(minPrice) else ""}"
        }

        // Reached only when prices differ. For example, SKUs at 1000 and 1500 show 1000 followed
        // by the " 起" suffix, styled as rich text.
        return "${'\ue603'}${minPrice.formatPriceToReal()}${
        " 起".toRichText("#333333", 12)}${
        if (showPoints) getPointsFormatted(minPrice) else ""}"
    }
}
