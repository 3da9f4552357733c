/*
 * Stands in for the AMap SDK (com.amap.api.navi.model): the navigation value types. The guidance
 * types that the stand-in never reports (lanes, crosses, cameras, service areas, traffic) carry
 * only what the app reads of them.
 */
package com.amap.api.navi.model

import android.graphics.Bitmap
import android.graphics.Color

data class NaviLatLng(val latitude: Double, val longitude: Double)

class AMapRestrictionInfo(val titleType: Int)

/** A route: its points from start to end, its length in metres and its riding time in seconds. */
class AMapNaviPath(
    val coordList: List<NaviLatLng>,
    val allLength: Int,
    val allTime: Int,
    val tollCost: Int = 0,
    val trafficLightCount: Int = 0,
    val restrictionInfo: AMapRestrictionInfo? = null
) {
    val startPoint: NaviLatLng? get() = coordList.firstOrNull()
    val endPoint: NaviLatLng? get() = coordList.lastOrNull()
}

class AMapCalcRouteResult(val errorCode: Int, val errorDescription: String?)

/** A navigation fix; [speed] in km/h, [bearing] in degrees clockwise from north. */
class AMapNaviLocation(val coord: NaviLatLng, val speed: Float, val bearing: Float)

/** Guidance for the current step; [curStepRetainDistance] in metres. */
class NaviInfo(val iconType: Int, val curStepRetainDistance: Int, val nextRoadName: String, val iconBitmap: Bitmap? = null)

/** How a RouteOverLay draws its route. */
class RouteOverlayOptions {
    val lineWidth = 18f
    val lineColor = Color.rgb(0x12, 0x66, 0xFF)
}

class AMapLaneInfo(val laneCount: Int)

class AMapModelCross
class AMapNaviCameraInfo
class AMapNaviCross
class AMapNaviRouteNotifyData
class AMapNaviTrafficFacilityInfo
class AMapServiceAreaInfo
class AimLessModeCongestionInfo
class AimLessModeStat
