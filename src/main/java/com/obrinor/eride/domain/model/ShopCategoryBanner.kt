/*
 * A category page banner mapped from JSON by Moshi, where only imageUrl is non-null and only
 * imageUrl can be reassigned.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class ShopCategoryBanner(@Json(name="imgUrl")var imageUrl:String, @Json(name="linkUrl") val linkedUrl: String?,
                              @Json(name="productId") val productId: Long?, @Json(name="option") val isOptional:Boolean?)
