package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

/**
 * @param displayType 展示形式
 * @param title 标题
 * @param commodities 商品
 * @param banners 一二级分类列表即对应的自定义内容
 */
data class ShopCategoryDetailItem(
        @Json(name = "showWay")
        val displayType: DisplayType.Shop,
        @Json(name = "moduleName")
        val title: String?,
        @Json(name = "productModels")
        val commodities: List<CommodityItem>,
        @Json(name = "pcmBannerList")
        val banners: List<CommonBanner>
)
