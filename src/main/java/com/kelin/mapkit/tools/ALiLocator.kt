/*
 * Implements Locator on top of the AMap location client. It asks for location permissions through
 * OkPermission, runs one high-accuracy fix and keeps the result for later calls. checkPermission
 * first checks the "kelin.permission.GPS" permission and shows a confirm dialog when it is
 * missing; only after that does checkLocationPermission request the coarse and fine location
 * permissions. startLocation returns the cached fix at once if there is one. Otherwise, once
 * permission is granted, it builds a LocationManager, registers it on the given lifecycle and
 * starts it, and the result lands in mCurrentLocation, which currentLocation reads.
 */
package com.kelin.mapkit.tools

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.kelin.logger.Logger
import com.kelin.mapkit.MapKit
import com.kelin.mapkit.model.AMapLocation
import com.kelin.mapkit.model.AMapLocationImpl
import com.kelin.okpermission.OkPermission
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.util.StyleHelper

internal class ALiLocator :Locator {

    /**
     * Only an Activity or a Fragment is accepted and anything else throws ClassCastException; if
     * the GPS check reports any missing permission the user is asked first, otherwise the location
     * permissions are requested straight away.
     */
    override fun checkPermission(current: Any, mustFineLocation: Boolean, grantedListener: (Boolean) -> Unit) {
        when (current) {
            is Activity -> {
                val missPermissions = OkPermission.with(current)
                    .addDefaultPermissions("kelin.permission.GPS")
                    .check()
                if (missPermissions.isNotEmpty()) {
                    showMissLocationPermissionDialog(current, mustFineLocation, grantedListener)
                }else {
                    checkLocationPermission(current, mustFineLocation, grantedListener)
                }

            }
            is Fragment -> {
                val missPermissions = OkPermission.with(current)
                    .addDefaultPermissions("kelin.permission.GPS")
                    .check()
                if (missPermissions.isNotEmpty()) {
                    // The dialog needs the Fragment's host Activity, so from here on the
                    // permission requests go through that Activity rather than the Fragment.
                    showMissLocationPermissionDialog(current.requireActivity(), mustFineLocation, grantedListener)
                }else {
                    checkLocationPermission(current, mustFineLocation, grantedListener)
                }
            }
            else -> throw ClassCastException("current not cast to Activity or Fragment!")
        }
    }

    /**
     * The listener gets false when the user dismisses the dialog or refuses the GPS permission;
     * only when both are accepted does the flow go on to the coarse/fine request with the same
     * flag and listener.
     */
    private fun showMissLocationPermissionDialog(activity: Activity, mustFineLocation: Boolean, grantedListener: (Boolean) -> Unit) {
        StyleHelper.showConfirmDialog(
            activity,
            "开启定位服务",
            "该功能需要访问您的位置信息，请在系统设置中打开GPS定位服务开关，并允许APP访问位置信息",
            btnPositiveText = "去开启"
        ) {
            if (it) {
                OkPermission.with(activity)
                    .addDefaultPermissions("kelin.permission.GPS")
                    .checkAndApply { granted, _ -> if (granted) checkLocationPermission(activity, mustFineLocation, grantedListener) else grantedListener(false) }
            }else {
                grantedListener(false)
            }
        }
    }

    /**
     * Requests only the location permissions and skips the GPS check; like checkPermission it
     * throws for anything but an Activity or Fragment.
     */
    fun checkLocationPermission(current: Any, mustFineLocation: Boolean, grantedListener: (Boolean) -> Unit) {
        when (current) {
            is Activity -> {
                OkPermission.with(current)
                    .setPermission(mustFineLocation)
                    .checkAndApply { granted, permission ->
                        parsePermission(granted, permission, mustFineLocation, grantedListener)
                    }
            }
            is Fragment -> {
                OkPermission.with(current)
                    .setPermission(mustFineLocation)
                    .checkAndApply { granted, permission ->
                        parsePermission(granted, permission, mustFineLocation, grantedListener)
                    }
            }
            else -> throw ClassCastException("current not cast to Activity or Fragment!")
        }
    }

    /**
     * Coarse location is always required. Fine location is required only when mustFineLocation is
     * true; otherwise it is added as a weak permission, whose denial parsePermission tolerates.
     */
    private fun OkPermission.setPermission(mustFineLocation: Boolean): OkPermission {
        addDefaultPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        if (mustFineLocation) {
            addDefaultPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        }else {
            addWeakPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        return this
    }

    private fun parsePermission(granted: Boolean, permission: Array<String>, mustFineLocation: Boolean, grantedListener: (Boolean) -> Unit) {
        // Example: with mustFineLocation false and permission holding only ACCESS_FINE_LOCATION,
        // the listener gets true even though granted is false. If ACCESS_COARSE_LOCATION is also
        // in permission, or fine location was required, the listener gets granted unchanged.
        grantedListener(granted || (!mustFineLocation && permission.singleOrNull() == Manifest.permission.ACCESS_FINE_LOCATION))
    }

    override fun startLocation(current: Any, progress: Boolean, lifecycleOwner: LifecycleOwner, onLocation: (AMapLocation?) -> Unit) {
        // A cached fix skips the whole flow, so once mCurrentLocation is set no permission check
        // or new fix happens; permission is checked with mustFineLocation false, so coarse
        // location alone is enough.
        if (currentLocation != null)  onLocation(currentLocation!!) else checkPermission(current, false) {
            if (it) {
                // The client and the progress UI use MapKit.context, not current.
                val locationManager = LocationManager(MapKit.context, progress, onLocation)
                // Observing the lifecycle lets onDestory release the client and drop onLocation
                // when the owner is destroyed.
                lifecycleOwner.lifecycle.addObserver(locationManager)
                locationManager.startLocation()
            }else {
                onLocation(null)
            }
        }
    }

    /**
     * Written only by LocationManager on a successful fix and never cleared in this class, so it
     * serves as the cache for the life of this instance.
     */
    internal var mCurrentLocation: AMapLocation? = null

    /**
     * Each read logs the cached city, or a placeholder when it is null, and returns
     * mCurrentLocation unchanged, because apply returns its receiver.
     */
    override val currentLocation: AMapLocation?
        get() = mCurrentLocation.apply {
            Logger.system("Location")?.i("获取到定位数据:${mCurrentLocation?.city ?: "空"}")
        }


    /**
     * Wraps one AMapLocationClient for a single fix; init configures the client and installs the
     * callback, so the manager must be built before startLocation is called.
     */
    inner class LocationManager(
        ctx: Context,
        val showProgress: Boolean,
        onLocation: ((AMapLocation?) -> Unit)? = null) : LifecycleObserver {

        var context: Context = ctx

        var locationListener: ((AMapLocation?) -> Unit)? = onLocation

        /**
         * Declared lazy, but the init block touches it at once, so the client exists as soon as
         * the manager is built.
         */
        private val locationClient: AMapLocationClient by lazy { AMapLocationClient(context) }

        init {
            locationClient.apply {
                // A one-shot, high-accuracy request that waits for the latest fix, with a 5000 ms
                // HTTP timeout, the client cache on and mock locations off.
                setLocationOption(
                    AMapLocationClientOption()
                        .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                        .setOnceLocation(true)
                        .setOnceLocationLatest(true)
                        .setHttpTimeOut(5_000)
                        .setLocationCacheEnable(true)
                        .setMockEnable(false))
                setLocationListener(object: AMapLocationListener {
                    override fun onLocationChanged(location: com.amap.api.location.AMapLocation?) {
                        // The progress shown by startLocation is hidden on every callback, on
                        // success and on failure alike.
                        if (showProgress) StyleHelper.hideProgress(context)
                        location?.apply {
                            // For every non-zero code and for a null location the same rule
                            // applies: with showProgress the user sees a toast and
                            // locationListener is not called; without it the listener gets null.
                            when (errorCode) {
                                // Code 0 is success: the fields are copied into AMapLocationImpl,
                                // cached in mCurrentLocation and passed on through
                                // currentLocation, which logs the city.
                                0 -> {
                                    val city = city
                                    val cityCode = cityCode
                                    val address = address
                                    val latitude = latitude
                                    val longitude = longitude
                                    mCurrentLocation = AMapLocationImpl(city, cityCode, address, latitude, longitude)
                                    locationListener?.invoke(currentLocation!!)
                                }
                                //以下为定位错误信息
                                2, 4, 5, 18, 19 -> {
                                    //"定位失败:网络环境差"
                                    if (showProgress) {
                                        ToastUtil.showShortToast("定位失败:网络环境差")
                                    }else {
                                        locationListener?.invoke(null)
                                    }
                                }
                                12 -> {
                                    //"定位失败:缺少定位权限或位置开关已关闭"
                                    if (showProgress) {
                                        ToastUtil.showShortToast("定位失败:缺少定位权限或位置开关已关闭")
                                    }else {
                                        locationListener?.invoke(null)
                                    }
                                }
                                13 -> {
                                    //"定位失败:网络环境差"
                                    if (showProgress) {
                                        ToastUtil.showShortToast("定位失败:网络环境差")
                                    }else {
                                        locationListener?.invoke(null)
                                    }
                                }
                                14 -> {
                                    //"定位失败:GPS信号弱"
                                    if (showProgress) {
                                        ToastUtil.showShortToast("定位失败:GPS信号弱")
                                    }else {
                                        locationListener?.invoke(null)
                                    }
                                }
                                else -> {
                                    //定位失败
                                    if (showProgress) {
                                        ToastUtil.showShortToast("定位失败~")
                                    }else {
                                        locationListener?.invoke(null)
                                    }
                                }
                            }
                        } ?: run {
                            if (showProgress) {
                                ToastUtil.showShortToast("定位失败")
                            }else {
                                locationListener?.invoke(null)
                            }
                        }

                    }
                })
            }
        }

        fun startLocation() {
            // The progress message is shown only when showProgress is set; the result arrives
            // later through the listener installed in init.
            if (showProgress) StyleHelper.showProgress(context, true, "正在获取位置...")
            locationClient.startLocation()
        }

        /**
         * Runs on the owner's ON_DESTROY: it destroys the client and clears the listener so that a
         * callback arriving later reaches no caller.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestory() {
            locationClient.onDestroy()
            locationListener = null
        }
    }
}
