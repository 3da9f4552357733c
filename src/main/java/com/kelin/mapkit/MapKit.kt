/*
 * Holds the map module's process-wide state and entry points. init must run before anything else:
 * it starts UIKit, the map database, logging and ProxyFactory, and stores the Application,
 * handler, AuthChecker, version, flavor and debug flag that the other members read. Before init,
 * context and getAuthChecker throw NullPointerException and handler throws Kotlin's
 * uninitialized-property exception. The page-jump methods delegate to GoActivity and MapActivity,
 * and the history lists come from MapAPI.REPO. POI search and reverse geocoding wrap AMap calls in
 * Observables that emit an empty list or an empty string on any error.
 */
package com.kelin.mapkit

import android.app.Application
import android.content.Context
import com.amap.api.maps.MapsInitializer
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.poisearch.PoiSearch
import com.kelin.logger.LogOption
import com.kelin.mapkit.api.MapAPI
import com.kelin.mapkit.cache.db.MapDatabase
import com.kelin.mapkit.model.AuthChecker
import com.kelin.mapkit.model.GPSLocation
import com.kelin.mapkit.model.MapLocationImpl
import com.kelin.mapkit.model.MapPoint
import com.kelin.mapkit.model.POIInfo
import com.kelin.mapkit.model.STId
import com.kelin.mapkit.model.TrackGroup
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.router.Router
import com.kelin.uikit.UIKit
import io.reactivex.Observable

/**
 * Map组件
 */
object MapKit {
    /**
     * Set only by init; every delegated callback reaches the host through this reference.
     */
    internal lateinit var handler: MapEventHandler
    internal var isDebugMode = false

    private lateinit var applicationContext: Application
    private var authChecker: AuthChecker? = null
    private var versionName: String = ""
    private var flavors: String = ""

    /**
     * The isInitialized check turns a missing init into a NullPointerException with a readable
     * message instead of the lateinit exception.
     */
    internal val context: Context
        get() = if (MapKit::applicationContext.isInitialized) applicationContext else
            throw NullPointerException("You must call the MapKit.init() Method before use the MapKit")

    internal fun getAuthChecker(): AuthChecker {
        return authChecker
            ?: throw NullPointerException("You must call the MapKit.init() Method before use the MapKit")
    }

    /**
     * 初始化Map组件
     */
    fun init(context: Application, handler: MapEventHandler, checker: AuthChecker, versionName: String, flavors: String, isDebugMode: Boolean = false) {
        // These libraries start before the fields below are stored, so they receive the same
        // context, handler and debug flag directly as arguments.
        UIKit.init(context, handler, isDebugMode)
        MapDatabase.init(context)
        applicationContext = context
        MapKit.handler = handler
        authChecker = checker
        MapKit.versionName = versionName
        MapKit.flavors = flavors
        MapKit.isDebugMode = isDebugMode
        LogOption.init("", isDebugMode)
        ProxyFactory.init(context, handler, isDebugMode)
    }

    /**
     * 更新隐私政策同意标识,
     * 需要在调用地图SDK相关API前调用本方法,
     * 可以在同意隐私政策时调用本方法,
     * 或者放在 APP 的 onCreate(Application) 方法中调用
     */
    fun updatePrivacyAgree() {
        // This reads context, so it throws if init has not run yet.
        MapsInitializer.updatePrivacyShow(context, true, true)
        MapsInitializer.updatePrivacyAgree(context, true)
    }

    /**
     * 全局设置baseUrl
     */
    fun setBaseUrl(baseUrl: String) {
        // versionName and flavors come from init; if this is called earlier, both are still empty
        // strings.
        MapAPI.initRepo(baseUrl, versionName, MapKit.flavors, isDebugMode)
    }

    /**
     * 将Pair形式的车辆唯一标识[Pair]转换为[STId]类型
     */
    internal val STId: STId get() = getAuthChecker().provideSTId()?.let { STId(it.first, it.second) } ?: STId(0, 0)

    /**
     * 如果已登录，则在该函数内部直接进入需要登录的功能
     * 否则将跳转登录
     */
    internal inline fun doAfterLogin(context: Context, router: Router, after: () -> Unit) {
        // When check returns false, after is never invoked.
        if (getAuthChecker().check(context, router)) after()
    }

    /**
     * 跳转地图初始页（可对比GoActivity与TrackDetailActivity理解其作用）
     *
     * @param context
     * @param destination 带入Map初始页的自定义目的地
     */
    fun jumpToGoPage(context: Context, destination: MapPoint? = null) =
            GoActivity.start(context, destination)

    /**
     * 跳转轨迹详情页
     *
     * @param context
     * @param trackId 轨迹唯一标识
     * @param forGo 是否是Go轨迹详情，在内部实现上也是区分了服务端接口
     * @param serviceId 车辆在平台唯一标识
     * @param terminalId 终点id
     */
    fun jumpToTrackDetailPage(
        context: Context, trackId: String, forGo: Boolean = false,
        serviceId: Long? = null,
        terminalId: Long? = null
    ) =
            if (forGo)
                /**
                 * With forGo true, both serviceId and terminalId must be non-null, otherwise !!
                 * throws NullPointerException.
                 */
                MapActivity.startGoTrackDetailPage(context, trackId, serviceId!!, terminalId!!)
            else
                MapActivity.startTrackDetailPage(context, trackId)

    /**
     * 直接打开车辆位置地图页面
     *
     * @param context 上下文
     * @param gpsLocation 车辆位置信息
     */
    fun jumpToCarLocationMapPage(
        context: Context,
        gpsLocation: GPSLocation,
        carAlias: String,
        canFindCar: Boolean
    ) =
            MapActivity.startCarLocationMapPage(context, gpsLocation, carAlias, canFindCar)

    /**
     * The query passes an empty string as its second argument and city as the third. The search
     * runs on whichever thread subscribes, since no scheduler is set here, and any thrown error
     * becomes an empty list.
     */
    fun searchPOI(keywords: String, city: String?): Observable<List<POIInfo>> =
        Observable.just(keywords to city).map {
            PoiSearch(context, PoiSearch.Query(it.first, "", it.second)).searchPOI().pois.map {
                // The POI's entrance coordinate wins when present; for example, an entry with a
                // null enter uses its own latLonPoint.
                val point: LatLonPoint = it.enter ?: it.latLonPoint
                POIInfo(
                    it.title,
                    MapLocationImpl(it.snippet, point.latitude, point.longitude)
                )
            }
        }.onErrorReturn { emptyList() }!!

    /**
     * 获取go轨迹历史列表，内部实现上区分了Drive轨迹历史接口
     *
     * @param serviceId
     * @param terminalId
     */
    fun getGoTrackHistoryList(
        serviceId: Long,
        terminalId: Long,
        page: Int,
        size: Int
    ): Observable<List<TrackGroup>> =
        MapAPI.REPO.getGoTrackList(STId(serviceId, terminalId), page , size)

    /**
     * 获得单底盘轨迹历史列表
     *
     * @param imei 终端唯一标识
     */
    fun getTrackHistoryList(imei: String, page: Int, size: Int): Observable<List<TrackGroup>> =
        MapAPI.REPO.getTrackHistoryList(imei, page, size)

    /**
     * 目的地如果是坐标，需要解析为具体的地址显示
     * [point]
     */
    fun decodeLocation(point: MapPoint): Observable<String> =
        Observable.just(point).map {
            // The query searches within a radius of 20 in AMAP coordinates around the point; only
            // formatAddress is emitted, and any failure is replaced by an empty string.
            GeocodeSearch(context).getFromLocation(
                RegeocodeQuery(
                    LatLonPoint(it.latitude, it.longitude),
                    20f, GeocodeSearch.AMAP
                )
            ).formatAddress
        }.onErrorReturn { "" }!!

    /**
     * 获取用户Token，用于轨迹详情请求接口的header中
     */
    internal val userToken: String get() = authChecker?.provideToken() ?: ""

    const val CONFIG_NAME = "com_pdkj_map_kit_data_SharedPreferencesConfigs"
}
