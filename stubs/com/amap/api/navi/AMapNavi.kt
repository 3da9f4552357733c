/*
 * Stands in for the AMap SDK (com.amap.api.navi.AMapNavi): riding navigation along a straight line
 * from the start (else the last navigation fix, else the eride.location setting) to the
 * destination. Guidance moves along the line once a second, at a riding speed for GPS guidance or
 * at the emulator speed, and reports each fix and the distance left until arrival. Callbacks come
 * on the main thread.
 */
package com.amap.api.navi

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.amap.api.location.StandInLocation
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.amap.api.navi.enums.NaviType
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.navi.model.AMapNaviPath
import com.amap.api.navi.model.NaviInfo
import com.amap.api.navi.model.NaviLatLng
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt

class AMapNavi private constructor() {
    private val handler = Handler(Looper.getMainLooper())
    private val listeners = LinkedHashSet<AMapNaviListener>()
    var naviPath: AMapNaviPath? = null
        private set
    private var naviType = 0
    private var emulatorSpeed = DEFAULT_EMULATOR_SPEED_KMH
    private var travelled = 0.0
    private var position: NaviLatLng? = null

    private val step = object : Runnable {
        override fun run() {
            val path = naviPath ?: return
            val from = path.coordList.first()
            val to = path.coordList.last()
            // GPS guidance moves at a fixed 15 km/h along the line and never uses the device's own
            // fixes, unlike the real navigation SDK.
            val speed = if (naviType == NaviType.EMULATOR) emulatorSpeed else RIDE_SPEED_KMH
            travelled = minOf(path.allLength.toDouble(), travelled + speed / 3.6 * STEP_MS / 1000)
            val share = if (path.allLength == 0) 1.0 else travelled / path.allLength
            val here = NaviLatLng(from.latitude + (to.latitude - from.latitude) * share, from.longitude + (to.longitude - from.longitude) * share)
            position = here
            val left = path.allLength - travelled.roundToInt()
            each {
                it.onLocationChange(AMapNaviLocation(here, speed.toFloat(), bearing(from, to)))
                it.onNaviInfoUpdate(NaviInfo(ICON_STRAIGHT, left, DESTINATION_NAME))
            }
            val type = naviType
            if (type == 0) return
            if (left > 0) {
                handler.postDelayed(this, STEP_MS)
            } else {
                naviType = 0
                each { if (type == NaviType.EMULATOR) it.onEndEmulatorNavi() else it.onArriveDestination() }
            }
        }
    }

    /** A new listener is told that navigation is ready. */
    fun addAMapNaviListener(listener: AMapNaviListener) {
        if (listeners.add(listener)) handler.post { if (listener in listeners) listener.onInitNaviSuccess() }
    }

    fun removeAMapNaviListener(listener: AMapNaviListener) {
        listeners.remove(listener)
    }

    fun setEmulatorNaviSpeed(speed: Int) {
        emulatorSpeed = speed
    }

    fun calculateRideRoute(to: NaviLatLng): Boolean {
        val from = position ?: StandInLocation.coordinates()?.let { NaviLatLng(it[0], it[1]) } ?: return false
        return calculateRideRoute(from, to)
    }

    /** Accepts the request; the result comes through onCalculateRouteSuccess or onCalculateRouteFailure. */
    fun calculateRideRoute(from: NaviLatLng, to: NaviLatLng): Boolean {
        handler.post {
            if (!valid(from) || !valid(to)) {
                each { it.onCalculateRouteFailure(AMapCalcRouteResult(ERROR_INVALID_POINT, "起点或终点坐标无效")) }
            } else {
                // The route is the straight great-circle distance between the two points, with its
                // time taken at 15 km/h. The real navigation SDK plans a ride route along roads.
                val length = AMapUtils.calculateLineDistance(LatLng(from.latitude, from.longitude), LatLng(to.latitude, to.longitude))
                naviPath = AMapNaviPath(listOf(from, to), length.roundToInt(), (length * 3.6 / RIDE_SPEED_KMH).roundToInt())
                each { it.onCalculateRouteSuccess(AMapCalcRouteResult(0, null)) }
            }
        }
        return true
    }

    fun startNavi(type: Int): Boolean {
        if (naviPath == null) return false
        stopNavi()
        naviType = type
        travelled = 0.0
        each { it.onStartNavi(type) }
        handler.postDelayed(step, STEP_MS)
        return true
    }

    fun stopNavi() {
        handler.removeCallbacks(step)
        naviType = 0
    }

    private fun each(callback: (AMapNaviListener) -> Unit) = listeners.toList().forEach(callback)

    private fun valid(point: NaviLatLng) = point.latitude in -90.0..90.0 && point.longitude in -180.0..180.0

    private fun bearing(from: NaviLatLng, to: NaviLatLng): Float {
        val east = (to.longitude - from.longitude) * cos(Math.toRadians(from.latitude))
        return ((Math.toDegrees(atan2(east, to.latitude - from.latitude)) + 360) % 360).toFloat()
    }

    companion object {
        const val ERROR_INVALID_POINT = 1
        /** The only turn a straight route has. */
        const val ICON_STRAIGHT = 9
        private const val DESTINATION_NAME = "目的地"
        private const val RIDE_SPEED_KMH = 15
        private const val DEFAULT_EMULATOR_SPEED_KMH = 20
        private const val STEP_MS = 1000L
        private var instance: AMapNavi? = null

        @JvmStatic
        fun getInstance(context: Context): AMapNavi = instance ?: AMapNavi().also { instance = it }

        @JvmStatic
        fun destroy() {
            instance?.run {
                stopNavi()
                listeners.clear()
            }
            instance = null
        }
    }
}
