/*
 * Stands in for the AMap SDK (com.amap.api.services.poisearch): POI search over the stand-in's
 * place list, matching the keyword in a place's name or address, within the city when one is given
 * (by name, with or without 市, or by city code).
 */
package com.amap.api.services.poisearch

import android.content.Context
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.core.Places

class PoiResult(val pois: ArrayList<PoiItem>)

class PoiSearch(context: Context?, private val query: Query) {
    class Query(val queryString: String, val category: String, val city: String?)

    fun searchPOI(): PoiResult {
        val city = query.city?.trim()?.removeSuffix("市").orEmpty()
        val keyword = query.queryString.trim()
        return PoiResult(Places.all.filter {
            (city.isEmpty() || it.city.startsWith(city) || it.cityCode == city) &&
                    (it.name.contains(keyword, true) || it.address.contains(keyword, true))
        }.mapTo(ArrayList()) { PoiItem(it.name, it.address, LatLonPoint(it.latitude, it.longitude)) })
    }
}
