/*
 * Community feed categories, each read by Moshi from a JSON string "0" to "3".
 */
package com.obrinor.eride.domain.typemodel

import com.squareup.moshi.Json

enum class UGCCategoryType {
    /**推荐*/
    @Json(name = "0")
    RECOMMEND,

    /**遛圈*/
    @Json(name = "1")
    PAI_CIRCLE,

    /**资讯*/
    @Json(name = "2")
    NEWS,

    /**晒图*/
    @Json(name = "3")
    PICTURE;
}
