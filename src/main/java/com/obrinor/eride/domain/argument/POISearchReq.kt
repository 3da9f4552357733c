/*
 * Search arguments where keywords default to empty and the city code stays null unless set.
 */
package com.obrinor.eride.domain.argument

data class POISearchReq(
    var keywords: String = "",
    var cityCode: String? = null
)
