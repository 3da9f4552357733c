/*
 * Stands in for the AMap SDK (com.amap.api.location): a location client that reports the location
 * that the Java system property eride.location gives ("lat,lng"; People's Square, Shanghai when
 * unset), with the city and address of the nearest place in the stand-in's place list.
 */
package com.amap.api.location

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.amap.api.services.core.Places

/** The location setting, read at each use so that a test may change it. */
object StandInLocation {
    const val PROPERTY = "eride.location"
    const val DEFAULT_LATITUDE = 31.2304
    const val DEFAULT_LONGITUDE = 121.4737

    /** {latitude, longitude}, or null when the setting is not two numbers within range. */
    @JvmStatic
    fun coordinates(): DoubleArray? {
        val value = System.getProperty(PROPERTY) ?: return doubleArrayOf(DEFAULT_LATITUDE, DEFAULT_LONGITUDE)
        val parts = value.split(',').mapNotNull { it.trim().toDoubleOrNull() }
        return if (parts.size == 2 && parts[0] in -90.0..90.0 && parts[1] in -180.0..180.0) parts.toDoubleArray() else null
    }
}

class AMapLocation(provider: String) : Location(provider) {
    /** 0 on success. */
    var errorCode = 0
    var city = ""
    var cityCode = ""
    var address = ""
}

fun interface AMapLocationListener {
    fun onLocationChanged(location: AMapLocation?)
}

class AMapLocationClient(context: Context) {
    private val handler = Handler(Looper.getMainLooper())
    private var option = AMapLocationClientOption()
    private var listener: AMapLocationListener? = null
    private var started = false

    private val report = object : Runnable {
        override fun run() {
            if (!started) return
            listener?.onLocationChanged(locate())
            if (option.isOnceLocation) started = false else handler.postDelayed(this, INTERVAL_MS)
        }
    }

    fun setLocationOption(option: AMapLocationClientOption) {
        this.option = option
    }

    fun setLocationListener(listener: AMapLocationListener) {
        this.listener = listener
    }

    /** Reports on the main thread: once with a once-location option, else every two seconds. */
    fun startLocation() {
        handler.removeCallbacks(report)
        started = true
        handler.post(report)
    }

    fun onDestroy() {
        started = false
        handler.removeCallbacks(report)
        listener = null
    }

    private fun locate() = AMapLocation("lbs").apply {
        val at = StandInLocation.coordinates()
        if (at == null) {
            errorCode = ERROR_INVALID_SETTING
        } else {
            latitude = at[0]
            longitude = at[1]
            time = System.currentTimeMillis()
            Places.nearest(at[0], at[1])?.let {
                city = it.city
                cityCode = it.cityCode
                address = it.address
            }
        }
    }

    companion object {
        private const val INTERVAL_MS = 2000L
        /** The setting does not hold a valid "lat,lng". */
        const val ERROR_INVALID_SETTING = 1
    }
}
