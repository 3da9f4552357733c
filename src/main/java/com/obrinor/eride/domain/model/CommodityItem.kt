/*
 * Moshi model for a commodity list entry. It implements SkuBaseInfo with a fixed zero skuId and an
 * empty specName, and uses the square image as its main image.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.toNoNull
import com.squareup.moshi.Json

data class CommodityItem(
        val id: Long,
        @Json(name = "option") val isOptional: Boolean,
        @Json(name = "smallImg") val squareImageUrl: String?,
        @Json(name = "bigImg") val rectangleImageUrl: String?,
        @Json(name = "businessTagList") val labels: List<CommodityLabel>,
        @Json(name = "name") override val name: String,
        @Json(name = "fixedPrice") override val price: Long,
        @Json(name = "integralTransRatio") override val supportPointsRatio: Int = 0
) : SkuBaseInfo {
    override val skuId: Long get() = 0L

    override val specName: String get() = ""

    /**
     * Label names are joined by slashes. For example, labels "A" and "B" give "A/B", and an empty
     * label list gives an empty string.
     */
    val labelsStr: String get() = labels.joinToString("/") { it.name }

    override val imageUrl: String get() = squareImageUrl.toNoNull()
}
