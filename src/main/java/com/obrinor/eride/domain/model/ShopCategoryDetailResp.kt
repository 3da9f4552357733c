/*
 * The body for a shop category page, holding its banners and the category sections read from
 * categoryFrontList.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class ShopCategoryDetailResp(
    @Json(name="banners") val banners:List<ShopCategoryBanner>,
    @Json(name="categoryFrontList")val shopCategories:List<ShopCategory>)
