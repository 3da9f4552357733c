/*
 * Drives riding navigation on a TextureMapView. It registers itself and a TTS controller as
 * listeners on the AMapNavi instance and asks for a ride route, then reacts to the navigator's
 * callbacks. Control goes from init to startNavigation to onCalculateRouteSuccess, which draws the
 * route and car, speaks a summary and starts guidance. After that, location callbacks move the car
 * until arrival, the end of an emulated ride or stopNavigation returns the map to free-location
 * mode. Callers get results through the lambdas held in ListenerInfo, and the init outcome sits in
 * a companion field shared by all instances.
 */
package com.obrinor.eride.util.map

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.enums.NaviType
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapLaneInfo
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.navi.model.AMapNaviPath
import com.amap.api.navi.model.NaviInfo
import com.amap.api.navi.model.NaviLatLng
import com.amap.api.navi.model.RouteOverlayOptions
import com.amap.api.navi.view.RouteOverLay
import com.kelin.logger.Logger
import com.kelin.mapkit.tools.CarOverlay
import com.kelin.mapkit.tools.NaviUtil
import com.kelin.mapkit.tools.TTSController
import com.kelin.uikit.formatDate
import com.kelin.uikit.formatToKm
import com.kelin.uikit.getColor
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.EnvConfig
import com.obrinor.eride.R
import com.obrinor.eride.domain.SysTimer
import com.obrinor.eride.domain.model.MapPoint
import com.obrinor.eride.domain.model.MapPointImpl
import com.obrinor.eride.domain.model.NaviDestination
import com.obrinor.eride.util.StyleHelper
import java.lang.ref.WeakReference

class MapNavigator(activity: Activity, private val mapView: TextureMapView) : AMapNaviListenerImpl() {

    /**
     * Only the application context is held strongly, so the navigator, TTS and overlays never keep
     * the activity alive. The activity itself is reached through the weak reference, and only to
     * show the debug dialog.
     */
    private val context: Context = activity.applicationContext

    private val activityProvider = WeakReference<Activity>(activity)

    private val carOverlay: CarOverlay by lazy { CarOverlay(context, mapView) }

    private val uiHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Posted four seconds after a map touch during guidance to lock the car again. Each new touch
     * removes and reposts it, so the delay restarts.
     */
    private val runnableNavigatorCenter: Runnable by lazy {
        Runnable {
            setLock(true)
        }
    }

    private val listenerInfo: ListenerInfo by lazy { ListenerInfo() }

    /**
     * True while the map shows the user's own location, and false from a successful route
     * calculation until navigation finishes. It changes only through switchLocationOrNavigation.
     */
    var isInAimlessMode = true
        private set

    private var currentDestination: NaviDestination? = null

    /**
     * Written from every navigator location callback. startNavigation uses it as the departure
     * when none is given.
     */
    var currentLocation: MapPoint? = null

    private val ttsManager: TTSController by lazy { TTSController.getInstance(context) }

    private var routeOverLay: RouteOverLay? = null

    /**
     * Set by the route calculation callbacks. Location updates draw the car only when this is true
     * and the map is not in free mode.
     */
    private var isCalculateRouteSuccess = false

    private val navigator: AMapNavi by lazy { AMapNavi.getInstance(context) }

    /**
     * Call this once, before startNavigation. The saved state is passed through to the map view's
     * onCreate.
     */
    fun init(savedInstanceState: Bundle?) {
        ttsManager.init()
        navigator.addAMapNaviListener(this)
        navigator.addAMapNaviListener(ttsManager)
        mapView.onCreate(savedInstanceState)
        mapView.map.let {
            // 隐藏缩放按钮。
            it.uiSettings.isZoomControlsEnabled = false
            // isInAimlessMode starts true, so the first init always applies the free-location
            // style.
            if (isInAimlessMode)
                switchLocationOrNavigation(true)

            it.setOnMapLoadedListener {
                it.moveCamera(CameraUpdateFactory.zoomTo(15f))
            }

            // In free mode a drag only stops the location from staying centred. During guidance
            // any touch unlocks the car and schedules a lock again.
            it.setOnMapTouchListener { event ->
                if (isInAimlessMode) {
                    // 拖动地图时，定位点不再保持居中。
                    if (event.action == MotionEvent.ACTION_MOVE && it.isMyLocationEnabled)
                        it.setMyLocationType(5)
                    return@setOnMapTouchListener
                }
                uiHandler.removeCallbacks(runnableNavigatorCenter)
                // 触屏到地图时，取消锁车；
                setLock(false)
                // 如果超过4秒未操作地图，则回正路线状态；
                uiHandler.postDelayed(runnableNavigatorCenter, 4 * 1000L)
            }
        }
    }

    /**
     * In free mode this recentres on the user. During guidance it cancels any pending lock and
     * locks at once instead of waiting four seconds.
     */
    fun resetLocation() {
        if (isInAimlessMode) {
            mapView.map.setMyLocationType(4)
        } else {
            uiHandler.removeCallbacks(runnableNavigatorCenter)
            setLock(true)
        }
    }

    private fun getRouteOverLay(path: AMapNaviPath): RouteOverLay {
        val overLay = RouteOverLay(mapView.map, path, context)
        val options = RouteOverlayOptions()
        overLay.setRouteOverlayOptions(options)
        return overLay
    }

    /**
     * l is called once: at once on failure, or later from onCalculateRouteSuccess or
     * onCalculateRouteFailure through the lambda stored in ListenerInfo.
     */
    fun startNavigation(
        departure: NaviLatLng?,
        destination: NaviDestination,
        l: (success: Boolean, message: String) -> Unit
    ) {
        // 如果导航初始化还未完成，则延迟1秒再试。
        if (isInitNavigatorSuccess == null) {
            // While the shared init flag is still null, the call retries itself every second with
            // the same arguments until an init callback sets the flag.
            uiHandler.postDelayed({ startNavigation(departure, destination, l) }, 1000)
            return
        }
        if (isInitNavigatorSuccess!!) {
            val endPoint = NaviLatLng(destination.latitude, destination.longitude)
            currentDestination = destination
            // 如果没有起点则使用当前位置，当前位置为null则从locator取。
            val startPoint: MapPoint? = if (departure != null) {
                MapPointImpl(departure.latitude, departure.longitude)
            } else {
                // Fallback order is the given departure, then the last navigator fix, then
                // Locator's position. With none of them, only the end point is passed.
                currentLocation ?: Locator.instance.currentLocation
            }
            // 骑行算路，有起点则带上起点。
            val isSuccess = if (startPoint != null) {
                Logger.system("Go")?.i("带着起点开始导航算路！")
                val startNaviPoint = NaviLatLng(startPoint.latitude, startPoint.longitude)
                navigator.calculateRideRoute(startNaviPoint, endPoint)
            } else navigator.calculateRideRoute(endPoint)
            // A true return only means the request was accepted. The lambda is stored so the
            // asynchronous callback can report the real outcome.
            if (isSuccess)
                listenerInfo.onCalculateRideRouteResultListener = l
            else l(false, "无法规划线路，请稍后再试。")
        } else
            l(false, "导航功能初始化失败，请稍后再试。")
    }

    fun stopNavigation() {
        ttsManager.stopSpeaking()
        navigator.stopNavi()
        onNavigationFinished(false)
    }

    /**
     * Shared cleanup for a user stop, arrival and the end of emulated guidance. The route overlay
     * is only removed, not destroyed, so the next successful calculation can reuse it.
     */
    private fun onNavigationFinished(arrived: Boolean) {
        // 取消轮廓路线。
        routeOverLay?.removeFromMap()
        // 取消小车。
        carOverlay.removeFromMap()
        // 切换为自由定位模式。
        switchLocationOrNavigation(true)
    }

    fun dpOnNavigatorInfoUpdate(l: (naviInfo: NaviInfo) -> Unit) {
        listenerInfo.navigatorInfoUpdateListener = l
    }

    fun doOnNavigationStatusChanged(l: (isNavigation: Boolean) -> Unit) {
        listenerInfo.navigationStatusChangedListener = l
    }

    /**
     * 控制是自由定位还是跟随导航。
     */
    private fun switchLocationOrNavigation(aimlessMode: Boolean) {
        // Listeners are told before the mode flips; true means navigation is now active.
        listenerInfo.navigationStatusChangedListener?.invoke(!aimlessMode)
        isInAimlessMode = aimlessMode
        mapView.map.let {
            it.isMyLocationEnabled = aimlessMode
            // Free mode shows the user's location with the accent colour and a custom icon.
            // Guidance mode turns the location layer off and clears its style, leaving position
            // display to the car overlay.
            if (aimlessMode) {
                it.myLocationStyle = (it.myLocationStyle ?: MyLocationStyle()).apply {
                    val colorAccent26 = getColor(R.color.colorAccent26)
                    strokeColor(colorAccent26)
                    radiusFillColor(colorAccent26)
                    myLocationIcon(
                        BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(
                                mapView.resources,
                                R.drawable.ic_location_my_self
                            )
                        )
                    )
                }
                it.setMyLocationType(4)
            } else {
                it.myLocationStyle = null
            }
        }
    }

    /**
     * Description: 导航状态下，是否需要锁车显示，即保持小车在中央区域。
     */
    private fun setLock(lock: Boolean) {
        carOverlay.setLock(lock)
    }

    /**
     * Sets the shared flag that startNavigation polls. Once it is false, later starts fail at once
     * without retrying.
     */
    override fun onInitNaviFailure() {
        isInitNavigatorSuccess = false
        ToastUtil.showShortToast("导航功能初始化失败")
    }

    override fun onInitNaviSuccess() {
        isInitNavigatorSuccess = true
    }

    /**
     * The error description from the result, when present, replaces the default failure text.
     */
    override fun onCalculateRouteFailure(result: AMapCalcRouteResult?) {
        isCalculateRouteSuccess = false
        // 如果在播报就需要停止播报。
        ttsManager.stopSpeaking()
        listenerInfo.onCalculateRideRouteResultListener?.invoke(
            false,
            "${result?.errorDescription ?: "线路规划失败"}，请稍后再试。"
        )
    }

    /**
     * Guidance mode is entered first, so the location layer is off before the car is drawn.
     */
    override fun onCalculateRouteSuccess(aMapCalcRouteResult: AMapCalcRouteResult) {
        val l = listenerInfo.onCalculateRideRouteResultListener
        listenerInfo.onCalculateRideRouteResultListener = null
        // 切换为导航定位页面。
        switchLocationOrNavigation(false)
        isCalculateRouteSuccess = true
        navigator.naviPath?.let {
            // One RouteOverLay is kept and given each new path, instead of building a new overlay
            // every time.
            if (null == routeOverLay)
                routeOverLay = getRouteOverLay(it)
            else
                routeOverLay?.setAMapNaviPath(it)
            routeOverLay!!.addToMap()
            // 画出小车的位置。
            carOverlay.apply {
                reset()
                // The car starts at the path's start point, turned toward the path's second
                // coordinate.
                it.startPoint?.let { point ->
                    draw(
                        mapView.map,
                        LatLng(point.latitude, point.longitude),
                        NaviUtil.getRotate(point, it.coordList[1])
                    )
                }
                // 设置终点。
                it.endPoint?.let { end ->
                    setEndPoi(LatLng(end.latitude, end.longitude))
                }
            }
            // 全程路程（单位：米）。
            val allLength = it.allLength
                .let { length -> if (length > 1000) length.formatToKm() + "公里" else "${length}米" }
            // 全程路程所需时间（单位：秒）。
            val allTime = it.allTime.let { time ->
                val hour = time / 3600
                // Example: an allTime of 3725 s gives hour 1 and minute 62 % 60 = 2, so "1小时2分钟".
                // Under 60 s both parts are empty, and the blank string becomes "1分钟后".
                val minute = (time / 60) % 60
                (if (hour > 0) "${hour}小时" else "") + (if (minute > 0) "${minute}分钟" else "")
            }.let { time -> if (time.isBlank()) "1分钟后" else time + "后" }
            // Arrival time is the system timer plus allTime in milliseconds. For example, 14:05
            // plus 1500 s shows 14:30.
            val arrivedTime = SysTimer.currentTimeMillis() + it.allTime * 1000
            val arrivedHourMinute = arrivedTime.formatDate("HH:mm")
            // The destination clause is spoken only when the name is not blank.
            val destination = currentDestination?.let {
                if (it.destination.isBlank()) null else it
            }?.let { "即将前往${it.destination}，" } ?: ""
            if (l != null) ttsManager.speakNow("线路规划成功，${destination}全程大约" + allLength + "，预计${allTime},${arrivedHourMinute}到达。")
        }
        // A recalculated route only redraws; guidance is already running.
        if (l == null) return
        // In debug builds, guidance waits on a dialog: yes runs an emulated ride at speed 30, and
        // no starts GPS guidance. If the activity is gone, guidance does not start.
        if (EnvConfig.IS_DEBUG) {
            activityProvider.get()?.let {
                StyleHelper.showConfirmDialog(it, "导航", "您当前正处于测试阶段，是否模拟导航？", "否", "是") { isYes ->
                    if (isYes) {
                        // 设置模拟导航速度。
                        navigator.setEmulatorNaviSpeed(30)
                        navigator.startNavi(NaviType.EMULATOR)
                    } else
                        navigator.startNavi(NaviType.GPS)
                }
            }
        } else
            navigator.startNavi(NaviType.GPS)
        // The caller is told of success at once, even while the debug dialog is still open.
        l(true, "")
    }

    /**
     * 导航中，导航信息更新。
     */
    override fun onNaviInfoUpdate(naviInfo: NaviInfo) {
        listenerInfo.navigatorInfoUpdateListener?.invoke(naviInfo)
    }

    /**
     * 导航定位点变化时回调。
     */
    override fun onLocationChange(location: AMapNaviLocation?) {
        handLocationChanged(location)
    }

    /**
     * Real arrival and the end of an emulated ride both finish navigation the same way.
     */
    override fun onArriveDestination() {
        onNavigationFinished(true)
    }

    override fun onEndEmulatorNavi() {
        onNavigationFinished(true)
    }

    /**
     * Description: [onLocationChange]的回调后处理。
     */
    private fun handLocationChanged(location: AMapNaviLocation?) {
        // Every fix updates currentLocation. The car is redrawn with the fix's bearing only while
        // a route is active and guidance mode is on.
        location?.let {
            currentLocation = MapPointImpl(it.coord.latitude, it.coord.longitude)
            if (isCalculateRouteSuccess && !isInAimlessMode) {
                mapView.map.let { aMap ->
                    carOverlay.draw(aMap, LatLng(it.coord.latitude, it.coord.longitude), it.bearing)
                }
            }
        }
    }

    override fun hideLaneInfo() {}

    override fun showLaneInfo(laneInfo: AMapLaneInfo) {}

    /**
     * Listeners and pending handler work are cleared first, so no callback or delayed lock fires
     * during teardown. Overlays are removed before they are destroyed, and any exception from
     * AMapNavi.destroy is only printed.
     */
    fun destroy() {
        listenerInfo.recycler()
        // 清除handler所有数据。
        uiHandler.removeCallbacksAndMessages(null)
        navigator.stopNavi()
        // 清除路线。
        routeOverLay?.removeFromMap()
        carOverlay.removeFromMap()
        ttsManager.destroy()
        carOverlay.destroy()
        routeOverLay?.destroy()
        isInitNavigatorSuccess = null
        try {
            // 销毁导航实例。
            AMapNavi.destroy()
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    companion object {
        /**
         * Shared by every MapNavigator. It is null until the navigator reports init success or
         * failure, and true or false after that.
         */
        private var isInitNavigatorSuccess: Boolean? = null
    }

    /**
     * Holds the caller's callbacks. recycler nulls all of them, so after destroy this object keeps
     * no reference to caller code.
     */
    private class ListenerInfo {
        var onCalculateRideRouteResultListener: ((success: Boolean, message: String) -> Unit)? = null
        var navigationStatusChangedListener: ((isNavigation: Boolean) -> Unit)? = null
        var navigatorInfoUpdateListener: ((naviInfo: NaviInfo) -> Unit)? = null
        fun recycler() {
            navigatorInfoUpdateListener = null
            navigationStatusChangedListener = null
            onCalculateRideRouteResultListener = null
        }
    }
}
