/*
 * Describes one selectable SKU option read from JSON, where isSelected comes from the selected key
 * and supportPointsRatio defaults to 0.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class SelectableSkuInfo(
    @Json(name = "productRelatedSkuId") val optionalId: Long,
    @Json(name = "skuid") override val skuId: Long,
    @Json(name = "showName") override val name: String,
    @Json(name = "imgUrl") override val imageUrl: String,
    @Json(name = "relatePrice") override val price: Long,
    @Json(name = "selected") override var isSelected: Boolean,
    @Json(name = "integralTransRatio") override val supportPointsRatio: Int = 0
) : SkuBaseInfo, Selectable, TempSelectable {
    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and toString.
     */
    override var isSelectedTemp: Boolean = false
    /**
     * Always empty for this type.
     */
    override val specName: String
        get() = ""
}
