/*
 * Store list query: isPay and sortId come from the constructor, while the search key (orgName),
 * lon/lat coordinates and the type, area and region-code filters are nullable vars set after
 * construction.
 */
package com.obrinor.eride.domain.argument

import com.squareup.moshi.Json

import java.io.Serializable

class StoreListReq(
    @Json(name = "isPay") val forBuy: Int,
    @Json(name = "sortId") val selectedStoreId: Long? = null
) : Serializable {
    @Json(name = "orgName")
    var searchKey: String? = null
    @Json(name = "lon")
    var longitude: Double? = null
    @Json(name = "lat")
    var latitude: Double? = null
    var type: Int? = null
    var area: Int? = null
    var needTop: Boolean? = null
    var townCode: String? = null
    var cityCode: String? = null
    var countyCode: String? = null
    var provincesCode: String? = null
}
