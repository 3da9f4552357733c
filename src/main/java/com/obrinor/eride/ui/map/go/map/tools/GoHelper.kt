/*
 * Manages an AMap map view for riding: it switches between a free location-following mode and
 * turn-by-turn ride navigation, and keeps live statistics while a ride is recorded. The caller
 * constructs it, calls init once, registers callbacks through the doOn… setters, and calls destroy
 * at the end. It registers itself as a navigation listener, so route results, location fixes and
 * arrival events come back through the overridden callbacks. These callbacks then update the
 * overlays, the ride statistics and the registered listeners. All timed work (re-centering,
 * emulator speed changes, the per-second ride update) runs on one Handler, so destroy can cancel
 * all of it at once.
 */
package com.obrinor.eride.ui.map.go.map.tools

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.enums.NaviType
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.navi.model.AMapNaviPath
import com.amap.api.navi.model.NaviInfo
import com.amap.api.navi.model.NaviLatLng
import com.amap.api.navi.model.RouteOverlayOptions
import com.amap.api.navi.view.RouteOverLay
import com.obrinor.eride.EnvConfig
import com.obrinor.eride.R
import com.obrinor.eride.domain.cache.CyclingCache
import com.obrinor.eride.domain.model.CyclingInfo
import com.obrinor.eride.domain.model.CyclingInfoImpl
import com.obrinor.eride.domain.model.MapPoint
import com.obrinor.eride.domain.model.MapPointImpl
import com.obrinor.eride.domainimpl.CyclingCacheImpl
import com.obrinor.eride.ui.map.go.map.AMapNaviListenerImpl
import com.kelin.mapkit.tools.CarOverlay
import com.kelin.mapkit.tools.NaviUtil
import com.kelin.mapkit.tools.TTSController
import com.obrinor.eride.util.StyleHelper
import com.kelin.uikit.tools.ToastUtil
import java.lang.ref.WeakReference
import kotlin.random.Random

class GoHelper(activity: Activity, initLocation: LatLng?, private val mapView: TextureMapView) : AMapNaviListenerImpl() {
    /**
     * Only the application context is kept for SDK objects, and the activity is held weakly, so
     * this helper does not keep the screen alive; the activity is used only to show the simulation
     * dialog.
     */
    private val context: Context = activity.applicationContext
    private val activityProvider = WeakReference(activity)
    private val cyclingCache: CyclingCache by lazy { CyclingCacheImpl() }
    private val listenerInfo by lazy { ListenerInfo() }
    /**
     * Becomes true only after a route has been calculated; location fixes draw the car marker only
     * while this is true and the helper is out of aimless mode.
     */
    private var isCalculateRouteSuccess = false
    /**
     * Starts true, so the first call to init enters location mode. It is flipped only by
     * switchLocationOrNavigation.
     */
    var isInAimlessMode = true
        private set
    private var isCycling = false
    /**
     * Non-null only while a ride is recorded; it accumulates distance, max speed and the last
     * point between location fixes.
     */
    private var cyclingHelper: CyclingInfoImpl? = null
    private val navigator by lazy { AMapNavi.getInstance(context) }
    private val carOverlay by lazy { CarOverlay(context, mapView) }
    private var routeOverLay: RouteOverLay? = null

    private val ttsManager by lazy {
        TTSController.getInstance(context)
    }

    init {
        initLocation?.let {
            mapView.map.moveCamera(CameraUpdateFactory.newLatLng(it))
        }
    }

    private val uiHandler by lazy { Handler() }

    private val runnableNavigatorCenter by lazy {
        object : Runnable {
            override fun run() {
                setLock(true)
            }
        }
    }

    /**
     * Debug simulation only: each run picks a speed of 35 to 49 (nextInt(15) gives 0..14, plus 35)
     * and reschedules itself after 1000 to 4999 ms. It stops when aimless mode is entered again or
     * when destroy runs.
     */
    private val emulatorSpeedRunnable by lazy {
        object : Runnable {
            override fun run() {
                val random = Random(System.currentTimeMillis())
                navigator.setEmulatorNaviSpeed(random.nextInt(15) + 35)
                uiHandler.postDelayed(this, (random.nextLong(4000) + 1000))
            }
        }
    }

    /**
     * Pushes a fresh statistics snapshot to the listener and reposts itself every 1000 ms.
     * setCyclingStatus(false) or destroy removes it.
     */
    private val updateCyclingInfoRunnable by lazy {
        object : Runnable {
            override fun run() {
                listenerInfo.onCyclingInfoChangedListener?.invoke(createCyclingInfo())
                uiHandler.postDelayed(this, 1000)
            }

        }
    }

    /**
     * Must run once before the map is used: it starts TTS, registers this helper and the TTS
     * controller for navigation events, and forwards onCreate to the map view before any map
     * settings are touched.
     */
    fun init(savedInstanceState: Bundle?) {
        ttsManager.init()
        with(navigator) {
            addAMapNaviListener(this@GoHelper)
            addAMapNaviListener(ttsManager)
        }
        mapView.onCreate(savedInstanceState)
        val map = mapView.map
        map.uiSettings.isZoomControlsEnabled = false
        if (isInAimlessMode) {
            // 定位模式
            switchLocationOrNavigation(true)
        }
        map.setOnMapLoadedListener {
            // Places the map center at half the width and a third of the height, e.g. (540, 640)
            // on a 1080x1920 view, leaving more room below the marker.
            map.setPointToCenter(mapView.width / 2, mapView.height / 3)
            map.moveCamera(CameraUpdateFactory.zoomTo(15f))
        }

        // In aimless mode a drag switches the location layer from type 4 to type 5, and
        // resetLocation switches it back. During navigation each touch unlocks the car marker and
        // restarts a 4000 ms countdown to re-lock it. Removing the pending runnable first means
        // repeated touches keep pushing the re-lock back.
        map.setOnMapTouchListener {
            if (isInAimlessMode) {
                if (it.action == MotionEvent.ACTION_MOVE) {
                    if (map.isMyLocationEnabled)
                        setMyLocationType(map, 5)
                }
            } else {
                uiHandler.removeCallbacks(runnableNavigatorCenter)
                setLock(false)
                uiHandler.postDelayed(runnableNavigatorCenter, 4000)
            }
        }
    }

    // 设置用户定位样式类型
    private fun setMyLocationType(map: AMap, type: Int) {
        map.myLocationType = type
    }

    // 设置定位模式
    fun resetLocation() {
        if (isInAimlessMode) {
            mapView.map.apply {
                setMyLocationType(this, 4)
            }
        } else {
            uiHandler.removeCallbacks(runnableNavigatorCenter)
            setLock(true)
        }
    }

    /**
     * Central mode switch. The status listener gets !aimlessMode, so true means navigation has
     * started. The location layer is shown only in aimless mode, and in debug builds leaving
     * navigation also stops the emulator speed loop. The existing location style is reused if
     * present, otherwise a new one is created; stroke and fill share one translucent color.
     */
    private fun switchLocationOrNavigation(aimlessMode: Boolean) {
        listenerInfo.navigationStatusChangedListener?.invoke(!aimlessMode)
        isInAimlessMode = aimlessMode
        val map = mapView.map
        map.isMyLocationEnabled = aimlessMode
        if (aimlessMode) {
            if (EnvConfig.IS_DEBUG)
                uiHandler.removeCallbacks(emulatorSpeedRunnable)
            (map.myLocationStyle ?: MyLocationStyle()).let {
                val fillColor = Color.parseColor("#261266FF")
                it.strokeColor(fillColor)
                it.radiusFillColor(fillColor)
                it.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(mapView.resources, R.drawable.ic_location_my_self)))
                map.myLocationStyle = it
            }
            setMyLocationType(map, 4)
        } else {
            map.myLocationStyle = null
        }
    }

    /**
     * Starting a ride restores distance, max speed, start time and last point from the cache when
     * an entry exists for trackId; otherwise it starts fresh (default id -1). The update runnable
     * is run directly, so the first snapshot goes out at once and the rest follow every second.
     * isCycling is set last, so location fixes begin feeding statistics only after the helper
     * object exists.
     */
    fun setCyclingStatus(isCycling: Boolean, trackId: Long = -1) {
        if (isCycling) {
            val info = cyclingCache.get(trackId)
            cyclingHelper = if (null != info) {
                CyclingInfoImpl(
                    trackId = trackId,
                    lastPoint = info.lastPoint,
                    startAt = info.startAt,
                    mDistance = info.distance,
                    mMaxSpeed = info.maxSpeed
                )
            } else {
                CyclingInfoImpl(trackId)
            }
            updateCyclingInfoRunnable.run()
            ttsManager.speak("骑行开始，请您注意骑行安全")
        } else {
            uiHandler.removeCallbacks(updateCyclingInfoRunnable)
            cyclingHelper = null
            ttsManager.speak("骑行已结束")
        }
        this.isCycling = isCycling
    }

    fun dpOnNavigatorInfoUpdate(l: ((NaviInfo) -> Unit)) {
        listenerInfo.navigatorInfoUpdateListener = l
    }

    fun doOnNavigationStatusChanged(l: ((Boolean) -> Unit)) {
        listenerInfo.navigationStatusChangedListener = l
    }

    fun doOnSpeedChanged(l: ((speed: Float, maxSpeed: Float) -> Unit)) {
        listenerInfo.onSpeedChangedListener = l
    }

    fun doOnCyclingInfoChanged(l: ((CyclingInfo) -> Unit)) {
        listenerInfo.onCyclingInfoChangedListener = l
    }

    /**
     * The route is calculated asynchronously; the result arrives in onCalculateRouteSuccess or
     * onCalculateRouteFailure, which invoke the stored callback. The callback stays stored and is
     * replaced by the next call. If init has not succeeded, the callback fails right away with a
     * message.
     */
    fun startNavigation(destination: NaviLatLng, l: ((Boolean, String) -> Unit)) {
        if (isInitNavigatorSuccess) {
            navigator.calculateRideRoute(destination)
            listenerInfo.onCalculateRideRouteResultListener = l
        } else {
            l.invoke(false, "导航功能初始化失败，请稍后再试。")
        }
    }

    /**
     * Passes false to onNavigationFinished, which cleans up the same way as an arrival.
     */
    fun stopNavigation() {
        ttsManager.stopSpeaking()
        navigator.stopNavi()
        onNavigationFinished(false)
    }

    private fun setLock(lock: Boolean) {
        carOverlay.setLock(lock)
    }

    override fun onInitNaviFailure() {
        // This flag lives in the companion object, so the value is shared by every GoHelper
        // instance.
        isInitNavigatorSuccess = false
        ToastUtil.showShortToast("导航功能初始化失败")
    }

    override fun onInitNaviSuccess() {
        isInitNavigatorSuccess = true
    }

    override fun onCalculateRouteFailure(aMapCalcRouteResult: AMapCalcRouteResult?) {
        isCalculateRouteSuccess = false
        ttsManager.stopSpeaking()
        listenerInfo.onCalculateRideRouteResultListener?.invoke(false, "线路规划失败，请稍后再试。")
    }

    override fun onCalculateRouteSuccess(aMapCalcRouteResult: AMapCalcRouteResult) {
        // Switching out of aimless mode first hides the location layer before the route and car
        // marker are drawn.
        switchLocationOrNavigation(false)
        isCalculateRouteSuccess = true
        val path: AMapNaviPath? = navigator.naviPath
        path?.let {
            // 显示路线
            if (null == routeOverLay)
                routeOverLay = getRouteOverLay(it)
            else
                routeOverLay!!.setAMapNaviPath(it)
            routeOverLay!!.addToMap()
            carOverlay.reset()
            val start = it.startPoint
            if (null != start) {
                // The initial heading is the bearing from the start point to the second path
                // coordinate, so the marker faces along the route before the first fix.
                carOverlay.draw(
                    mapView.map,
                    LatLng(start.latitude, start.longitude),
                    NaviUtil.getRotate(start, it.coordList[1] as NaviLatLng)
                )
            }
            val end = it.endPoint
            end?.let { point -> carOverlay.setEndPoi(LatLng(point.latitude, point.longitude)) }
        }
        // Release builds always navigate by GPS. Other builds ask through a dialog; choosing
        // simulation starts at speed 10, and after 5000 ms the random speed loop takes over.
        if (EnvConfig.IS_RELEASE)
            navigator.startNavi(NaviType.GPS)
        else {
            activityProvider.get()?.let {
                StyleHelper.showConfirmDialog(it, "导航", "您当前正处于测试阶段，是否模拟导航？",
                    btnNegativeText = "否", btnPositiveText = "是", cancelable = false
                ) { touchPositiveButton ->
                    if (touchPositiveButton) {
                        navigator.setEmulatorNaviSpeed(10)
                        navigator.startNavi(NaviType.EMULATOR)
                        uiHandler.postDelayed(emulatorSpeedRunnable, 5000)
                    } else {
                        navigator.startNavi(NaviType.GPS)
                    }
                }
            }
        }
        // Reports success with an empty message.
        listenerInfo.onCalculateRideRouteResultListener?.invoke(true, "")
    }

    override fun onNaviInfoUpdate(naviInfo: NaviInfo) {
        listenerInfo.navigatorInfoUpdateListener?.invoke(naviInfo)
    }

    override fun onLocationChange(location: AMapNaviLocation?) {
        handLocationChanged(location)
    }

    override fun onArriveDestination() {
        onNavigationFinished(true)
    }

    override fun onEndEmulatorNavi() {
        onNavigationFinished(true)
    }

    /**
     * Every fix updates currentLocation, even when no ride is recorded. While riding, the
     * straight-line distance in meters from the last point is added. The first fix has no last
     * point and adds 0, so the distance stays 0 until a second fix arrives.
     */
    private fun handLocationChanged(location: AMapNaviLocation?) {
        location?.let {
            currentLocation = MapPointImpl(it.coord.latitude, it.coord.longitude)
            if (isCycling) {
                cyclingHelper!!.update(
                    distance = cyclingHelper!!.lastPoint?.run {
                        AMapUtils.calculateLineDistance(
                            LatLng(latitude, longitude),
                            LatLng(it.coord.latitude, it.coord.longitude)
                        )
                    } ?: 0.0f,
                    point = MapPointImpl(it.coord.latitude, it.coord.longitude),
                    speed = it.speed
                )
                // Reports the fix's own speed together with the running maximum kept by
                // cyclingHelper.
                listenerInfo.onSpeedChangedListener?.invoke(it.speed, cyclingHelper!!.maxSpeed)
            }
            // The marker uses the fix's bearing, so it turns with the rider's direction.
            if (isCalculateRouteSuccess && !isInAimlessMode)
                carOverlay.draw(
                    mapView.map,
                    LatLng(it.coord.latitude, it.coord.longitude),
                    it.bearing
                )
        }
    }

    /**
     * The values are read once when the object is created, so each listener call gets a fixed
     * snapshot. Each snapshot is also written to the cache, which refreshes the stored ride about
     * once per second.
     */
    private fun createCyclingInfo(): CyclingInfo {
        return object : CyclingInfo {
            private val impl = cyclingHelper!!
            override val trackId: Long = impl.trackId
            override val startAt: Long = impl.startAt
            override val distance: Float = impl.distance
            override val duration: String = impl.duration
            override val averageSpeed: Float = impl.averageSpeed
            override val maxSpeed: Float = impl.maxSpeed
            override var lastPoint: MapPoint? = impl.lastPoint
        }.apply {
            cyclingCache.update(this)
        }
    }

    /**
     * Both arrival and manual stop end here. The arrive flag does not change the cleanup; the
     * helper always returns to aimless mode.
     */
    private fun onNavigationFinished(arrive: Boolean) {
        routeOverLay?.removeFromMap()
        carOverlay.removeFromMap()
        switchLocationOrNavigation(true)
    }

    private fun getRouteOverLay(path: AMapNaviPath): RouteOverLay {
        return RouteOverLay(mapView.map, path, context).apply {
            routeOverlayOptions = RouteOverlayOptions()
        }
    }

    /**
     * Listeners are cleared first so no callback reaches the UI during teardown.
     * removeCallbacksAndMessages(null) cancels every pending runnable (re-lock, emulator speed and
     * ride update). Navigation is stopped before the overlays are removed and destroyed.
     */
    fun destroy() {
        listenerInfo.recycler()
        navigator.removeAMapNaviListener(this)
        navigator.removeAMapNaviListener(ttsManager)
        uiHandler.removeCallbacksAndMessages(null)
        navigator.stopNavi()
        routeOverLay?.removeFromMap()
        carOverlay.removeFromMap()
        ttsManager.destroy()
        carOverlay.destroy()
        routeOverLay?.destroy()
    }

    /**
     * Last fix reported by navigation; it stays null until the first location callback.
     */
    var currentLocation: MapPoint? = null

    /**
     * Each event has one slot, so registering again replaces the earlier callback instead of
     * adding a second one.
     */
    private class ListenerInfo {
        var navigatorInfoUpdateListener: ((NaviInfo) -> Unit)? = null
        var navigationStatusChangedListener: ((Boolean) -> Unit)? = null
        var onSpeedChangedListener: ((speed: Float, maxSpeed: Float) -> Unit)? = null
        var onCyclingInfoChangedListener: ((CyclingInfo) -> Unit)? = null
        var onCalculateRideRouteResultListener: ((Boolean, String) -> Unit)? = null

        fun recycler() {
            navigatorInfoUpdateListener = null
            navigationStatusChangedListener = null
            onSpeedChangedListener = null
            onCyclingInfoChangedListener = null
            onCalculateRideRouteResultListener = null
        }
    }

    companion object {
        private var isInitNavigatorSuccess = false
    }
}
