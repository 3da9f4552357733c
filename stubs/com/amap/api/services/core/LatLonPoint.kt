/*
 * Stands in for the AMap SDK (com.amap.api.services.core): a search coordinate, a POI, and the
 * stand-in's place list (places.json beside this package) that geocoding, POI search and the
 * location client answer from.
 */
package com.amap.api.services.core

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import org.json.JSONArray

data class LatLonPoint(val latitude: Double, val longitude: Double)

class PoiItem(val title: String, val snippet: String, val latLonPoint: LatLonPoint, val enter: LatLonPoint? = null)

class Place(val name: String, val address: String, val city: String, val cityCode: String, val latitude: Double, val longitude: Double)

object Places {
    val all: List<Place> by lazy {
        val text = Places::class.java.getResourceAsStream("/com/amap/api/services/places.json")
            ?.use { it.readBytes().toString(Charsets.UTF_8) } ?: "[]"
        val array = JSONArray(text)
        (0 until array.length()).map { i ->
            array.getJSONObject(i).run {
                Place(getString("name"), getString("address"), getString("city"), getString("cityCode"), getDouble("lat"), getDouble("lng"))
            }
        }
    }

    fun nearest(latitude: Double, longitude: Double): Place? = all.minByOrNull {
        AMapUtils.calculateLineDistance(LatLng(latitude, longitude), LatLng(it.latitude, it.longitude))
    }
}
