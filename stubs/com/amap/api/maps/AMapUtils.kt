/*
 * Stands in for the AMap SDK (com.amap.api.maps.AMapUtils): great-circle distance, and hand-over
 * of a route or a navigation target to the AMap app through its URI, which fails when no such app
 * is installed.
 */
package com.amap.api.maps

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.NaviPara
import com.amap.api.maps.model.RoutePara
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object AMapUtils {
    private const val EARTH_RADIUS_M = 6_371_000.0

    /** Metres between the two points along the earth's surface. */
    @JvmStatic
    fun calculateLineDistance(from: LatLng, to: LatLng): Float {
        val dLat = Math.toRadians(to.latitude - from.latitude)
        val dLng = Math.toRadians(to.longitude - from.longitude)
        val a = sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(from.latitude)) * cos(Math.toRadians(to.latitude)) * sin(dLng / 2) * sin(dLng / 2)
        return (2 * EARTH_RADIUS_M * asin(sqrt(a))).toFloat()
    }

    fun openAMapDrivingRoute(para: RoutePara, context: Context) {
        val start = para.startPoint
        val end = para.endPoint ?: throw IllegalArgumentException("RoutePara needs an end point")
        open(context, "amapuri://route/plan/?" + (start?.let { "slat=${it.latitude}&slon=${it.longitude}&sname=${Uri.encode(para.startName ?: "")}&" } ?: "") +
                "dlat=${end.latitude}&dlon=${end.longitude}&dname=${Uri.encode(para.endName ?: "")}&dev=0&t=0")
    }

    fun openAMapNavi(para: NaviPara, context: Context) {
        val target = para.targetPoint ?: throw IllegalArgumentException("NaviPara needs a target point")
        open(context, "androidamap://navi?lat=${target.latitude}&lon=${target.longitude}&dev=0&style=2")
    }

    private fun open(context: Context, uri: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) == null) throw ActivityNotFoundException("No AMap app installed for $uri")
        context.startActivity(intent)
    }
}
