/*
 * Holds the car shop page: a probe entry made of an image, title and link, the mutable wish state
 * with its chosen item, and the car list. getAppLink turns the probe entry into an AppLinks.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.toNoNull
import com.squareup.moshi.Json

data class OptionalCarShopResp(
    @Json(name = "allProductsImg")
    val probeImage: String?,
    @Json(name = "allProductsTitle")
    val probeTitle: String?,
    @Json(name = "allProductsLink")
    val probeUrl: String?,
    @Json(name = "isChoose")
    var hasWish: Boolean,
    @Json(name = "choosedItem")
    var wishInfo: CarOptionalData?,
    @Json(name = "productItems")
    val carList: List<OptionalCarBaseInfo>?,
) {
    /**
     * Each probe field goes through toNoNull first. The target is packageName plus ".WebPage", so
     * "a.b" gives "a.b.WebPage", and the probe link is passed under the "url" key.
     */
    fun getAppLink(packageName: String) = AppLinks(
        probeImage.toNoNull(),
        probeTitle.toNoNull(),
        "$packageName.WebPage",
        mapOf("url" to probeUrl.toNoNull())
    )
}
