/*
 * Gets one device location fix through the AMap client and keeps the last successful fix for the
 * rest of the process. startLocation returns a cached fix at once. Otherwise it builds a
 * LocationManager, ties it to the owner's lifecycle and starts locating after location permission
 * is granted. LocationManager sets one-shot mode in init, stores each successful result in
 * lastLocation and then calls the callback. Failures only show toasts, and only when progress was
 * requested.
 */
package com.obrinor.eride.tools

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.kelin.okpermission.OkPermission
import com.obrinor.eride.domain.model.AMapLocation
import com.obrinor.eride.domain.model.AMapLocationImpl
import com.obrinor.eride.util.StyleHelper
import com.kelin.uikit.tools.ToastUtil

object MapHelper {
    /**
     * Set only when errorCode is 0, and nothing here clears it.
     */
    private var lastLocation: AMapLocation? = null
    private val requiLocation: AMapLocation
        get() = lastLocation!!


    fun startLocation(
        fragment: Fragment,
        progress: Boolean,
        lifecycleOwner: LifecycleOwner,
        onLocation: (AMapLocation) -> Unit
    ) {
        // This branch shows no progress, makes no permission check and does not use
        // lifecycleOwner.
        if (lastLocation != null) {
            onLocation(lastLocation!!)
        } else {
            // Inside run, this is the manager, so startLocation() in the permission lambda calls
            // LocationManager.startLocation, not this method.
            LocationManager(fragment.requireContext(), progress, onLocation).run {
                lifecycleOwner.lifecycle.addObserver(this)
                // When permission is denied, nothing is called, so onLocation never fires. The
                // client is released on ON_DESTROY.
                OkPermission.with(fragment)
                    .addDefaultPermissions(*OkPermission.permission_group.ACCESS_LOCATION)
                    .checkAndApply { granted, _ ->
                        if (granted) startLocation()
                    }
            }
        }
    }

    /**
     * Requests no permission, so the caller must already hold it. With no callback, the result
     * only updates lastLocation, and the listener then destroys the client.
     */
    fun startLocationOnlyHadPermission(context: Context) {
        LocationManager(context, false).startLocation()
    }

    private class LocationManager(
        ctx: Context,
        private val showProgress: Boolean,
        onLocation: ((AMapLocation) -> Unit)? = null
    ) : LifecycleObserver {

        private var context: Context = ctx
        private var locationListener: ((AMapLocation) -> Unit)? = onLocation
        /**
         * Init reads this lazy client, so it is created while the manager is constructed.
         */
        private val locationClient: AMapLocationClient by lazy { AMapLocationClient(ctx) }

        init {
            locationClient.apply {
                val locationOption = AMapLocationClientOption().apply {
                    locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                    isOnceLocation = true
                    isOnceLocationLatest = true
                    // 20000 ms, a 20 second network timeout.
                    httpTimeOut = 20000
                    isLocationCacheEnable = true
                }
                setLocationOption(locationOption)
                setLocationListener { location ->
                    if (showProgress) StyleHelper.hideProgress(context)
                    if (null != location) {
                        // Codes other than those listed show no toast and do not call the
                        // callback.
                        when (location.errorCode) {
                            0 -> {
                                lastLocation = AMapLocationImpl(
                                    location.city,
                                    location.cityCode,
                                    location.address,
                                    location.latitude,
                                    location.longitude
                                )
                                // lastLocation was assigned on the line above, so the non-null
                                // assertion holds.
                                locationListener?.invoke(lastLocation!!)
                            }

                            14 -> {
                                if (showProgress) ToastUtil.showShortToast("定位失败:GPS信号弱")
                            }

                            4, 5, 13, 2, 18, 19 -> {
                                if (showProgress) ToastUtil.showShortToast("定位失败:网络环境差")
                            }

                        }
                    } else {
                        if (showProgress) ToastUtil.showShortToast("定位失败")
                    }
                    // With no callback there is no lifecycle owner, so the client is released
                    // after its single fix.
                    if (onLocation == null) locationClient.onDestroy()
                }
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestory() {
            locationClient.onDestroy()
            // Clearing the listener means a result arriving after the owner is destroyed never
            // reaches the callback.
            locationListener = null
        }

        fun startLocation() {
            // The progress shown here is hidden only when the listener receives a result.
            if (showProgress) StyleHelper.showProgress(context, text = "正在获取位置...")
            locationClient.startLocation()
        }
    }
}
