/*
 * Runs a riding-navigation map screen on AMap. It shows the user's own location in an "aimless"
 * mode, plans a ride route with AMapNavi, draws that route and a car marker while guiding, and
 * keeps running cycling statistics. Calls come in through init, startNavigation, setCyclingStatus,
 * stopNavigation and destroy. Results come back through the AMapNavi callbacks overridden here,
 * which update the shared flags and pass results to the lambdas held in ListenerInfo. Timed work
 * runs as self-reposting Runnables on main-looper handlers, and destroy clears all of them.
 */
package com.kelin.mapkit.tools

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import com.kelin.logger.Logger
import com.kelin.mapkit.AMapNaviListenerImpl
import com.kelin.mapkit.MapKit
import com.kelin.mapkit.R
import com.kelin.mapkit.cache.CyclingCache
import com.kelin.mapkit.cache.CyclingCacheImpl
import com.kelin.mapkit.model.CyclingInfo
import com.kelin.mapkit.model.CyclingInfoImpl
import com.kelin.mapkit.model.MapPoint
import com.kelin.mapkit.model.MapPointImpl
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.util.StyleHelper
import java.lang.ref.WeakReference
import kotlin.random.Random

/**
 * Keeps only the application context and a weak reference to the activity, so this helper does not
 * keep the activity alive. It is registered with AMapNavi as a listener in init and unregistered
 * in destroy.
 */
internal class GoHelper(
    activity: Activity, initLocation: LatLng?,
    private val mapView: TextureMapView) : AMapNaviListenerImpl() {

    companion object {
        /**
         * Shared by every instance. It stays null until AMapNavi reports its init result, then
         * becomes true or false. While it is null, startNavigation keeps retrying.
         */
        private var isInitNavigatorSuccess: Boolean? = null
    }

    private val context: Context = activity.applicationContext
    /**
     * Read only when a route succeeds in debug mode, to show the emulator-or-GPS confirm dialog.
     */
    private val activityProvider = WeakReference(activity)
    private val cyclingCache: CyclingCache by lazy { CyclingCacheImpl() }
    private val listenerInfo: ListenerInfo by lazy { ListenerInfo() }
    /**
     * Used only for startNavigation's one-second retries. Other timed work goes through uiHandler,
     * and destroy clears both handlers.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * True while the map follows the user's own location. False from a successful route
     * calculation until navigation finishes. Only switchLocationOrNavigation changes it.
     */
    var isInAimlessMode = true
        private set

    private val navigator: AMapNavi by lazy { AMapNavi.getInstance(context) }
    private val carOverlay: CarOverlay by lazy { CarOverlay(context, mapView) }
    private val ttsManager: TTSController by lazy { TTSController.getInstance(context) }
    private val uiHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Posted 4000 ms after a touch during navigation. It calls setLock(true) on carOverlay again.
     */
    private val runnableNavigatorCenter: Runnable by lazy {
        Runnable {
            setLock(true)
        }
    }
    private val random: Random by lazy { Random(System.currentTimeMillis()) }
    /**
     * Each run sets an emulator speed of nextInt(15) + 15, so between 15 and 29. It then reposts
     * itself after 1000 + nextLong(4000) ms, so between 1000 and 4999 ms, until it is removed.
     */
    private val emulatorSpeedRunnable: Runnable by lazy {
        object : Runnable {
            override fun run() {
                navigator.setEmulatorNaviSpeed(random.nextInt(15) + 15)
                uiHandler.postDelayed(this, 1000 + random.nextLong(4000))
            }
        }
    }

    /**
     * Publishes a fresh CyclingInfo snapshot, then reposts itself every 1000 ms.
     * setCyclingStatus(true) starts it with one direct run, and setCyclingStatus(false) cancels
     * it.
     */
    private val updateCyclingInfoRunnable: Runnable by lazy {
        object : Runnable {
            override fun run() {
                listenerInfo.onCyclingInfoChangedListener?.invoke(createCyclingInfo())
                uiHandler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Created on the first successful route. Later routes reuse it through setAMapNaviPath.
     */
    private var routeOverLay: RouteOverLay? = null

    /**
     * Must be non-null whenever isCycling is true or the cycling update runnable is pending,
     * because both readers dereference it with !!.
     */
    private var cyclingHelper: CyclingInfoImpl? = null
    private var isCycling = false
    private var isCalculateRouteSuccess = false

    /**
     * The last coordinate from the navigator's location callback. startNavigation uses it as a
     * fallback departure point.
     */
    var currentLocation: MapPoint? = null

    init {
        if (initLocation != null) {
            mapView.map.moveCamera(CameraUpdateFactory.newLatLng(initLocation))
        }
    }

    /**
     * Starts TTS and registers this helper and ttsManager as navigator listeners. It then forwards
     * savedInstanceState to mapView.onCreate before configuring mapView.map.
     */
    fun init(savedInstanceState: Bundle?) {
        ttsManager.init()
        navigator.addAMapNaviListener(this)
        navigator.addAMapNaviListener(ttsManager)
        mapView.onCreate(savedInstanceState)
        mapView.map.apply {
            this.uiSettings.isZoomControlsEnabled = false
            // isInAimlessMode starts as true, so the first init turns on the own-location display.
            if (isInAimlessMode) {
                switchLocationOrNavigation(true)
            }
            setOnMapLoadedListener {
                // Places the map's anchor at the horizontal centre and one third down. For a
                // 1080x1920 view that gives (540, 640).
                this.setPointToCenter(mapView.width / 2, mapView.height / 3)
                moveCamera(CameraUpdateFactory.zoomTo(15f))
            }
            // In aimless mode, a drag changes the location type while my-location is on. In
            // navigation mode, each touch unlocks the camera and restarts the 4000 ms re-lock
            // timer. For example, touches at 0 s and 3 s re-lock at 7 s.
            this.setOnMapTouchListener {
                if (isInAimlessMode) {
                    if (it.action == MotionEvent.ACTION_MOVE && isMyLocationEnabled) {
                        setMyLocationType(this, 5)
                    }
                } else {
                    uiHandler.removeCallbacks(runnableNavigatorCenter)
                    setLock(false)
                    uiHandler.postDelayed(runnableNavigatorCenter, 4000)
                }
            }
        }
    }

    private fun setMyLocationType(map: AMap, type: Int) {
        map.setMyLocationType(type)
    }

    /**
     * Re-centres on the user. In navigation mode it cancels the pending delayed re-lock and locks
     * at once.
     */
    fun resetLocation() {
        if (isInAimlessMode) {
            val map = mapView.map
            setMyLocationType(map, 4)
        } else {
            uiHandler.removeCallbacks(runnableNavigatorCenter)
            setLock(true)
        }
    }

    /**
     * Notifies the status listener with !aimlessMode, so true means navigating, before the flag
     * changes. Listeners therefore still read the old isInAimlessMode. An existing location style
     * is reused, and navigation mode clears the style.
     */
    private fun switchLocationOrNavigation(aimlessMode: Boolean) {
        listenerInfo.navigationStatusChangedListener?.invoke(!aimlessMode)
        isInAimlessMode = aimlessMode
        mapView.map.apply {
            isMyLocationEnabled = aimlessMode
            if (aimlessMode) {
                // The emulator speed runnable is posted only in debug mode, so it is removed only
                // there.
                if (MapKit.isDebugMode) {
                    uiHandler.removeCallbacks(emulatorSpeedRunnable)
                }
                myLocationStyle = (myLocationStyle ?: MyLocationStyle()).apply {
                    val color = Color.parseColor("#260095B6")
                    strokeColor(color)
                    radiusFillColor(color)

                    myLocationIcon(
                        BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(
                                mapView.resources,
                                R.drawable.ic_location_my_self
                            )
                        )
                    )
                }
                setMyLocationType(this, 4)
            } else {
                myLocationStyle = null
            }
        }
    }

    /**
     * Resumes a cached track when trackId is found in cyclingCache. Otherwise it starts fresh,
     * using -1 when no id is given. isCycling is set last, after cyclingHelper has been assigned
     * or cleared.
     */
    fun setCyclingStatus(isCycling: Boolean, trackId: Long = -1L) {
        if (isCycling) {
            cyclingHelper = cyclingCache.get(trackId)?.let {
                CyclingInfoImpl(trackId, it.lastPoint, it.startAt, it.distance, it.maxSpeed)
            } ?: CyclingInfoImpl(trackId)
            updateCyclingInfoRunnable.run()
            ttsManager.speak("骑行开始，请您注意骑行安全")
        } else {
            uiHandler.removeCallbacks(updateCyclingInfoRunnable)
            cyclingHelper = null
            ttsManager.speak("骑行已结束")
        }
        this.isCycling = isCycling
    }

    fun dpOnNavigatorInfoUpdate(l: (NaviInfo) -> Unit) {
        listenerInfo.navigatorInfoUpdateListener = l
    }

    fun doOnNavigationStatusChanged(l: (Boolean) -> Unit) {
        listenerInfo.navigationStatusChangedListener = l
    }

    fun doOnSpeedChanged(l: (Float, Float) -> Unit) {
        listenerInfo.onSpeedChangedListener = l
    }

    fun doOnCyclingInfoChanged(l: (CyclingInfo) -> Unit) {
        listenerInfo.onCyclingInfoChangedListener = l
    }

    /**
     * Picks the departure point in this order: the explicit argument, currentLocation, then
     * Locator's location. With none of these, it asks AMapNavi to plan from destination alone. The
     * callback is stored only if the calculation was accepted, and the route success or failure
     * callbacks invoke it later. A rejected calculation invokes it at once with false.
     */
    fun startNavigation(departure: NaviLatLng?, destination: NaviLatLng, l: (Boolean, String) -> Unit) {
        when (isInitNavigatorSuccess) {
            // Init has not reported yet, so the same call is retried every 1000 ms until the
            // shared flag is set.
            null -> handler.postDelayed({ startNavigation(departure, destination, l) }, 1000L)
            true -> {
                val successfully = when (val location = departure ?: currentLocation?.let { NaviLatLng(it.latitude, it.longitude) }
                ?: Locator.instance.currentLocation?.let { NaviLatLng(it.latitude, it.longitude) }) {
                    null -> navigator.calculateRideRoute(destination)
                    else -> {
                        Logger.system("Go")?.i("带着起点开始导航算路！")
                        navigator.calculateRideRoute(location, destination)
                    }
                }
                if (successfully) {
                    listenerInfo.onCalculateRideRouteResultListener = l
                } else {
                    l.invoke(false, "无法规划线路，请稍后再试。")
                }
            }
            false -> l.invoke(false, "导航功能初始化失败，请稍后再试。")
        }
    }

    /**
     * Stops speech and guidance, then removes the overlays and returns to aimless mode.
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
        isInitNavigatorSuccess = false
        ToastUtil.showShortToast("导航功能初始化失败")
    }

    override fun onInitNaviSuccess() {
        isInitNavigatorSuccess = true
    }

    /**
     * The message is the SDK's error description, or a default text when there is none, with a
     * retry suffix appended.
     */
    override fun onCalculateRouteFailure(result: AMapCalcRouteResult?) {
        isCalculateRouteSuccess = false
        ttsManager.stopSpeaking()
        listenerInfo.onCalculateRideRouteResultListener?.invoke(false, "${result?.errorDescription ?: "线路规划失败"}，请稍后再试。")
    }

    /**
     * Switches to navigation mode first, which hides my-location and notifies the status listener.
     * It then shows the route and places the car marker at the start point. The marker's rotation
     * is computed towards the path's second coordinate. The end point is stored on carOverlay.
     */
    override fun onCalculateRouteSuccess(aMapCalcRouteResult: AMapCalcRouteResult) {
        switchLocationOrNavigation(false)
        isCalculateRouteSuccess = true
        navigator.apply {
            naviPath?.also {
                (routeOverLay?.apply {
                    setAMapNaviPath(it)
                } ?: getRouteOverLay(it).also { overLay -> routeOverLay = overLay }).addToMap()
                carOverlay.reset()
                it.startPoint?.also { point ->
                    carOverlay.draw(mapView.map, LatLng(point.latitude, point.longitude), NaviUtil.getRotate(point, it.coordList[1]))
                }
                it.endPoint?.also { point ->
                    carOverlay.endPoi = LatLng(point.latitude, point.longitude)
                }
            }


            // In debug mode, a dialog chooses between emulator and GPS guidance. The emulator
            // starts at speed 10, and randomised speeds begin 5000 ms later.
            if (MapKit.isDebugMode) {
                activityProvider.get()?.apply {
                    StyleHelper.showConfirmDialog(this, "导航", "您当前正处于测试阶段，是否模拟导航？", "否", "是") { isConfirm ->
                        if (isConfirm) {
                            navigator.setEmulatorNaviSpeed(10)
                            navigator.startNavi(NaviType.EMULATOR)
                            uiHandler.postDelayed(emulatorSpeedRunnable, 5000L)
                        } else {
                            navigator.startNavi(NaviType.GPS)
                        }
                    }
                }
            } else {
                navigator.startNavi(NaviType.GPS)
            }
        }
        // Reports success right after guidance starts, or right after the debug dialog is shown
        // without waiting for the answer.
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
     * Always records currentLocation. While cycling, it adds the straight-line metres from the
     * last point, or 0 on the first fix, then reports the current and maximum speed. The car
     * marker follows the fix using its bearing only after a successful route and outside aimless
     * mode.
     */
    private fun handLocationChanged(location: AMapNaviLocation?) {
        if (location != null) {
            val locationPoint = location.coord.run { MapPointImpl(latitude, longitude) }
            currentLocation = locationPoint
            Logger.system("Go")?.i("OnLocationChanged:speed=${location.speed}")
            if (isCycling) {
                val locationLatLng = location.coord.run { LatLng(latitude, longitude) }
                cyclingHelper!!.update(
                    cyclingHelper!!.lastPoint?.run {
                        AMapUtils.calculateLineDistance(LatLng(latitude, longitude), locationLatLng)
                    } ?: 0F, MapPointImpl(locationLatLng.latitude, locationLatLng.longitude), location.speed)
                listenerInfo.onSpeedChangedListener?.invoke(location.speed, cyclingHelper!!.maxSpeed)
            }
            if (isCalculateRouteSuccess && !isInAimlessMode) {
                carOverlay.draw(mapView.map, LatLng(location.coord.latitude, location.coord.longitude), location.bearing)
            }
        }
    }

    /**
     * Copies the helper's current values into an immutable snapshot. It writes that snapshot to
     * cyclingCache, so setCyclingStatus(true, sameId) can resume from it later.
     */
    private fun createCyclingInfo() : CyclingInfo {
        val info = object : CyclingInfo {
            override var lastPoint: MapPoint? = cyclingHelper?.lastPoint
            override val trackId: Long = cyclingHelper!!.trackId
            override val startAt: Long = cyclingHelper!!.startAt
            override val distance: Float = cyclingHelper!!.distance
            override val duration: String = cyclingHelper!!.duration
            override val averageSpeed: Float = cyclingHelper!!.averageSpeed
            override val maxSpeed: Float = cyclingHelper!!.maxSpeed
        }
        cyclingCache.update(info)
        return info
    }

    /**
     * Removes the route and car overlays, then returns to aimless mode, which notifies the status
     * listener with false.
     */
    private fun onNavigationFinished(arrive: Boolean) {
        routeOverLay?.removeFromMap()
        carOverlay.removeFromMap()
        switchLocationOrNavigation(true)
    }

    /**
     * Builds the overlay on mapView.map with default RouteOverlayOptions.
     */
    private fun getRouteOverLay(path: AMapNaviPath) : RouteOverLay {
        return RouteOverLay(mapView.map, path, context).also { overLay ->
            overLay.setRouteOverlayOptions(RouteOverlayOptions())
        }
    }

    /**
     * Clears the host lambdas and pending runnables first, so no callback reaches the host during
     * teardown. Overlays are removed from the map before they are destroyed.
     */
    fun destroy() {
        listenerInfo.recycler()
        uiHandler.removeCallbacksAndMessages(null)
        handler.removeCallbacksAndMessages(null)
        navigator.stopNavi()
        navigator.removeAMapNaviListener(this)
        navigator.removeAMapNaviListener(ttsManager)
        routeOverLay?.removeFromMap()
        carOverlay.removeFromMap()
        ttsManager.destroy()
        carOverlay.destroy()
        routeOverLay?.destroy()
    }

    /**
     * Holds one slot per event. Each doOn… call replaces the previous lambda, and recycler clears
     * all five.
     */
    private class ListenerInfo {
        var navigatorInfoUpdateListener: ((NaviInfo) -> Unit)? = null
        var navigationStatusChangedListener: ((Boolean) -> Unit)? = null
        var onSpeedChangedListener: ((Float, Float) -> Unit)? = null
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
}
