/*
 * Obtains a one-shot device location through the AMap location client and caches it for the life
 * of this locator. startLocation first answers from the cached fix if there is one. Otherwise it
 * runs checkPermission, which may show a GPS-service dialog and then requests coarse and fine
 * location permissions through OkPermission. Only on a positive answer does it build a
 * LocationManager, which is tied to the caller's lifecycle, starts the client, writes a successful
 * fix into mCurrentLocation and Locator.lastLocation, and on ON_DESTROY destroys the client and
 * drops the callback. Activity and Fragment callers are accepted, and any other type throws
 * ClassCastException.
 */
package com.obrinor.eride.util.map

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.kelin.logger.Logger
import com.kelin.okpermission.OkPermission
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.model.AMapLocation
import com.obrinor.eride.domain.model.AMapLocationImpl
import com.obrinor.eride.domain.model.MapPointImpl
import com.obrinor.eride.domain.toNoNull
import com.obrinor.eride.util.StyleHelper
import com.obrinor.eride.util.getString

class ALiLocator : Locator {

    /**
     * Written only by the LocationManager listener on a successful fix and never cleared, so once
     * it is set every later startLocation call answers from it without asking the client again.
     */
    private var mCurrentLocation: AMapLocation? = null

    /**
     * Logs the cached city, or a placeholder when nothing is cached, on every read; startLocation
     * reads it twice on a cache hit, so that case logs two lines.
     */
    override val currentLocation: AMapLocation?
        get() {
            val result = mCurrentLocation
            Logger.system("Location")?.i("获取到定位数据:${mCurrentLocation?.city ?: "空"}")
            return result
        }

    /**
     * A non-empty result from check() on the "kelin.permission.GPS" entry is treated as that entry
     * missing and routes to the GPS dialog; an empty result goes straight to the location
     * permission request.
     */
    override fun checkPermission(
        current: Any,
        explain: String?,
        mustFineLocation: Boolean,
        grantedListener: (Boolean) -> Unit
    ) {
        when (current) {
            is Activity -> {
                if (OkPermission.with(current)
                        .addDefaultPermissions("kelin.permission.GPS")
                        .check()
                        .isNotEmpty()
                ) {
                    showMissLocationPermissionDialog(
                        current,
                        explain,
                        mustFineLocation,
                        grantedListener
                    )
                } else {
                    checkLocationPermission(
                        current,
                        mustFineLocation,
                        explain,
                        grantedListener
                    )
                }
            }

            is Fragment -> {
                if (OkPermission.with(current)
                        .addDefaultPermissions("kelin.permission.GPS")
                        .check()
                        .isNotEmpty()
                ) {
                    // The dialog needs an Activity, so requireActivity throws if the Fragment is
                    // not attached.
                    val activity = current.requireActivity()
                    showMissLocationPermissionDialog(
                        activity,
                        explain,
                        mustFineLocation,
                        grantedListener
                    )
                } else {
                    checkLocationPermission(current, mustFineLocation, explain, grantedListener)
                }
            }

            else -> throw ClassCastException("current not cast to Activity or Fragment!")
        }
    }

    /**
     * 无GPS权限提示
     */
    private fun showMissLocationPermissionDialog(
        activity: Activity,
        explain: String?,
        mustFineLocation: Boolean,
        grantedListener: (Boolean) -> Unit
    ) {
        // Confirming re-checks the GPS entry with checkAndApply and, when it is granted, continues
        // to the location permission request; declining reports false to the caller.
        StyleHelper.showConfirmDialog(
            activity,
            title = "开启定位服务",
            msg = "该功能需要访问您的位置信息，请在系统设置中打开GPS定位服务开关，并允许APP访问位置信息",
            btnPositiveText = "去开启",
        ) {
            if (it) {
                OkPermission.with(activity)
                    .addDefaultPermissions("kelin.permission.GPS")
                    .checkAndApply { granted, _ ->
                        if (granted) {
                            checkLocationPermission(
                                activity,
                                mustFineLocation,
                                explain,
                                grantedListener
                            )
                        } else {
                            grantedListener(false)
                        }
                    }
            } else {
                grantedListener(false)
            }
        }
    }

    /**
     * 检测定位权限
     */
    private fun checkLocationPermission(
        current: Any,
        mustFineLocation: Boolean,
        explain: String?,
        grantedListener: (Boolean) -> Unit
    ) {
        // Both branches build the same request and differ only in the OkPermission.with overload,
        // so a change to one branch has to be copied to the other.
        if (current is Activity) {
            OkPermission.with(current)
                .apply {
                    this.setPermission(mustFineLocation)
                    // When a permission needs explaining, the rationale dialog is shown on the top
                    // activity of the stack rather than on current, with explain inserted into the
                    // permission_name_s text; the user's choice is passed back through
                    // renewable.continueWorking to resume the request.
                    this.setPermissionApplicationDialog { _, renewable ->
                        val markText =
                            this@apply.getString(R.string.permission_name_s, explain.toNoNull())
                        StyleHelper.showMissPermissionDialog(
                            AppModule.requireStackTopActivity(),
                            markText
                        ) {
                            renewable.continueWorking(it)
                        }
                    }
                }
                .checkAndApply { g, p -> parsePermission(g, p, mustFineLocation, grantedListener) }
        } else if (current is Fragment) {
            OkPermission.with(current)
                .apply {
                    this.setPermission(mustFineLocation)
                    this.setPermissionApplicationDialog { _, renewable ->
                        val markText =
                            this@apply.getString(R.string.permission_name_s, explain.toNoNull())
                        StyleHelper.showMissPermissionDialog(
                            AppModule.requireStackTopActivity(),
                            markText
                        ) {
                            renewable.continueWorking(it)
                        }
                    }
                }
                .checkAndApply { g, p -> parsePermission(g, p, mustFineLocation, grantedListener) }
        } else {
            throw ClassCastException("current not cast to Activity or Fragment!")
        }
    }

    /**
     * Coarse location is always added as a default permission; fine location is a default
     * permission only when mustFineLocation is true and is otherwise added through
     * addWeakPermissions, which lets parsePermission tolerate its refusal.
     */
    private fun OkPermission.setPermission(mustFineLocation: Boolean) {
        this.addDefaultPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        if (mustFineLocation) {
            this.addDefaultPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        } else {
            this.addWeakPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    private fun parsePermission(
        granted: Boolean,
        permission: Array<out String>,
        mustFineLocation: Boolean,
        grantedListener: (Boolean) -> Unit
    ) {
        // Succeeds when everything was granted, or when fine location is optional and the reported
        // array holds exactly ACCESS_FINE_LOCATION and nothing else. Example with mustFineLocation
        // false and granted false: [ACCESS_FINE_LOCATION] gives true, while
        // [ACCESS_COARSE_LOCATION] or both entries give false; with mustFineLocation true only
        // granted counts.
        grantedListener.invoke(granted || (!mustFineLocation && permission.singleOrNull() == Manifest.permission.ACCESS_FINE_LOCATION))
    }

    override fun startLocation(
        current: Any,
        explain: String?,
        progress: Boolean,
        lifecycleOwner: LifecycleOwner,
        onLocation: (AMapLocation?) -> Unit
    ) {
        // A cached fix short-circuits everything, with no permission check, no progress dialog and
        // no new request, so callers always get the first fix this locator obtained.
        if (currentLocation != null) {
            onLocation(currentLocation!!)
            return
        }
        // Fine location is not mandatory here, so a user who grants only coarse location still
        // gets a request started.
        checkPermission(current, explain, false) { granted ->
            if (granted) {
                // A detached Fragment yields a null activity; the manager then falls back to the
                // application context, and showProgress is forced false because there is no
                // activity to show a dialog on.
                val activity = when (current) {
                    is Activity -> current
                    is Fragment -> current.activity
                    else -> null
                }
                val manager = LocationManager(
                    activity ?: AppModule.context,
                    activity != null && progress,
                    onLocation
                )
                // The manager is registered before the request starts, so the owner's ON_DESTROY
                // covers the whole request: it stops the client and drops onLocation.
                lifecycleOwner.lifecycle.addObserver(manager)
                manager.startLocation()
            } else {
                onLocation(null)
            }
        }
    }


    /**
     * Declared inner so its listener can write the outer mCurrentLocation; each startLocation call
     * that misses the cache creates its own manager and client.
     */
    private inner class LocationManager(
        private val context: Context,
        private val showProgress: Boolean,
        onLocation: ((AMapLocation?) -> Unit)? = null
    ) : LifecycleEventObserver {
        /**
         * Declared lazy, but the init block touches it during construction, so the client is in
         * fact built together with the manager.
         */
        private val locationClient by lazy { AMapLocationClient(context) }
        /**
         * Nulled on ON_DESTROY, which keeps a fix that arrives after the owner is destroyed from
         * reaching the caller.
         */
        private var locationListener: ((AMapLocation?) -> Unit)? = onLocation

        fun startLocation() {
            if (showProgress) {
                StyleHelper.showProgress(context, text = "正在获取位置...")
            }
            locationClient.startLocation()
        }

        /**
         * Only ON_DESTROY is handled; no other lifecycle event stops the client or hides the
         * progress dialog.
         */
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                    if (showProgress) {
                        StyleHelper.hideProgress(context)
                    }
                    locationClient.onDestroy()
                    locationListener = null
                }

                else -> {

                }
            }
        }

        init {
            // Requests a single, most recent fix in high-accuracy mode with a 5000 ms network
            // timeout, with the location cache allowed and mock locations refused.
            locationClient.setLocationOption(AMapLocationClientOption().apply {
                this.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                this.isOnceLocation = true
                this.isOnceLocationLatest = true
                this.httpTimeOut = 5000
                this.isLocationCacheEnable = true
                this.isMockEnable = false
            })
            // The progress dialog is hidden on every outcome, success or failure, before the
            // result is handled.
            locationClient.setLocationListener {
                if (showProgress) {
                    StyleHelper.hideProgress(context)
                }
                if (it != null) {
                    // 0 表示定位成功
                    if (it.errorCode == 0) {
                        // On success the fix is cached, reported to the caller, then published to
                        // Locator.lastLocation, which persists it and notifies registered
                        // observers; the caller therefore sees the result before the observers do.
                        mCurrentLocation = AMapLocationImpl(
                            it.city, it.cityCode, it.address, it.latitude, it.longitude
                        )
                        // The !! holds because mCurrentLocation was assigned on the line above and
                        // the getter returns that field.
                        locationListener?.invoke(currentLocation!!)
                        Locator.lastLocation = MapPointImpl(it.latitude, it.longitude)
                    } else {
                        // The error codes are grouped only to choose a toast text. When the
                        // progress dialog was shown, the user sees a toast and the caller's
                        // callback is not invoked; without progress, the callback receives null
                        // and no toast is shown.
                        when (it.errorCode) {
                            12 -> {
                                if (showProgress) {
                                    ToastUtil.showShortToast("定位失败:缺少定位权限或位置开关已关闭")
                                } else {
                                    locationListener?.invoke(null)
                                }
                            }

                            13, 2, 4, 18, 19, 5 -> {
                                if (showProgress) {
                                    ToastUtil.showShortToast("定位失败:网络环境差")
                                } else {
                                    locationListener?.invoke(null)
                                }
                            }

                            14 -> {
                                if (showProgress) {
                                    ToastUtil.showShortToast("定位失败:GPS信号弱")
                                } else {
                                    locationListener?.invoke(null)
                                }
                            }

                            else -> {
                                if (showProgress) {
                                    ToastUtil.showShortToast("定位失败~")
                                } else {
                                    locationListener?.invoke(null)
                                }
                            }
                        }
                    }
                } else {
                    // A null result follows the same rule as an error code: a toast when progress
                    // was shown, otherwise a null callback.
                    if (showProgress) {
                        ToastUtil.showShortToast("定位失败")
                    } else {
                        locationListener?.invoke(null)
                    }
                }
            }
        }

    }
}
