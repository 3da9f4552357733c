/*
 * Stands in for the AMap SDK (com.amap.api.services.geocoder): reverse geocoding answers with the
 * address of the nearest place in the stand-in's place list.
 */
package com.amap.api.services.geocoder

import android.content.Context
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.Places

class RegeocodeQuery(val point: LatLonPoint, val radius: Float, val latLonType: String)

class RegeocodeAddress(val formatAddress: String)

class GeocodeSearch(context: Context?) {
    /** Blocks like the SDK's synchronous call; an empty place list gives an empty address. */
    fun getFromLocation(query: RegeocodeQuery) =
        RegeocodeAddress(Places.nearest(query.point.latitude, query.point.longitude)?.address ?: "")

    companion object {
        const val AMAP = "autonavi"
    }
}
