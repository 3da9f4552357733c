/*
 * Defines the locating contract and a process-wide record of the last known map point.
 * lastLocation keeps that point in memory, persists it as a comma-separated string under
 * "last_map_center_location", and rebuilds it from that string when memory is empty. Every
 * non-null assignment is pushed to the observers that observerLocationChanged registered, and
 * instance supplies ALiLocator as the single implementation.
 */
package com.obrinor.eride.util.map

import androidx.lifecycle.LifecycleOwner
import com.kelin.uikit.tools.sp.SpUtil
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.model.AMapLocation
import com.obrinor.eride.domain.model.MapLocation
import com.obrinor.eride.domain.model.MapLocationImpl
import com.obrinor.eride.domain.model.MapPoint
import com.obrinor.eride.domain.model.MapPointImpl

interface Locator {

    /**
     * 检查定位权限
     * @param current is [Activity] or [Fragment], it will check permission
     * @param mustFineLocation default is false, when true will must ACCESS_FINE_LOCATION permission
     */
    fun checkPermission(
        current: Any,
        explain: String? = null,
        mustFineLocation: Boolean = false,
        grantedListener: (Boolean) -> Unit
    )

    /**
     * @param current is [Activity] or [Fragment], it will check permission
     */
    fun startLocation(
        current: Any,
        explain: String? = null,
        progress: Boolean,
        lifecycleOwner: LifecycleOwner,
        onLocation: (AMapLocation?) -> Unit
    )

    /**
     * 获取当前位置
     */
    val currentLocation: AMapLocation?

    /**
     * Observer location change.
     */
    fun observerLocationChanged(lifecycleOwner: LifecycleOwner, onLocation: (MapPoint) -> Unit) {
        // The new observer is handed the shared locationObservers list that lastLocation notifies,
        // together with onLocation, and is added to the owner's lifecycle.
        lifecycleOwner.lifecycle.addObserver(LocationChangedObserver(locationObservers, onLocation))
    }

    companion object {

        /**
         * Created on first access and shared, so the cached fix inside ALiLocator is common to
         * every caller.
         */
        val instance: Locator by lazy { ALiLocator() }

        private var innerLastLocation: MapPoint? = null

        /**
         * Setting a value writes it to storage asynchronously and to memory at once, so a read
         * right after still answers correctly from innerLastLocation.
         */
        var lastLocation: MapPoint?
            set(value) {
                // A MapLocation is stored with its address as a third field, e.g.
                // 30.5,114.3,address; a plain MapPoint stores only latitude and longitude.
                if (value != null) {
                    if (value is MapLocation) {
                        SpUtil.putStringAsync(
                            AppModule.context, "last_map_center_location",
                            "${value.latitude},${value.longitude},${value.address}"
                        )
                    } else {
                        SpUtil.putStringAsync(
                            AppModule.context, "last_map_center_location",
                            "${value.latitude},${value.longitude}"
                        )
                    }
                    // Observers are told only about non-null values, in registration order,
                    // synchronously on the setter's thread.
                    innerLastLocation = value
                    locationObservers.forEach { observer -> observer.onGotLocation(value) }
                } else {
                    // Clearing removes both the stored string and the memory value but notifies no
                    // observer.
                    SpUtil.remove(AppModule.context, "last_map_center_location")
                }
                innerLastLocation = value
            }
            get() {
                // The memory value wins; storage is read only while innerLastLocation is null.
                var point = innerLastLocation
                if (point == null) {
                    val locationStr =
                        SpUtil.getString(AppModule.context, "last_map_center_location")
                            .split(",", limit = 3)
                    // A stored string with fewer than two fields yields null. Two fields rebuild a
                    // MapPointImpl, and three or more a MapLocationImpl with the third field as
                    // the address; for example "30.5,114.3" gives MapPointImpl(30.5, 114.3).
                    if (locationStr.size >= 2) {
                        try {
                            if (locationStr.size < 3) {
                                point = MapPointImpl(
                                    locationStr[0].toDouble(),
                                    locationStr[1].toDouble()
                                )
                                innerLastLocation = point
                            } else {
                                point = MapLocationImpl(
                                    locationStr[2],
                                    locationStr[0].toDouble(),
                                    locationStr[1].toDouble()
                                )
                                innerLastLocation = point
                            }
                        } catch (e: Exception) {
                            // A field that is not a number is logged and the getter returns null,
                            // leaving innerLastLocation empty so that storage is parsed again on
                            // the next read.
                            e.printStackTrace()
                        }
                    }
                }
                return point
            }

        /**
         * Created lazily and shared by every observerLocationChanged call and every lastLocation
         * assignment.
         */
        private val locationObservers: ArrayList<LocationChangedObserver> by lazy { ArrayList() }
    }

}
