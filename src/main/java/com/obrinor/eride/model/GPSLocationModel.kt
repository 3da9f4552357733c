/*
 * Mutable GPSLocation that exposes its fields through the interface; recycle resets them to the
 * state that isEmpty reports as empty.
 */
package com.obrinor.eride.model

import com.kelin.mapkit.model.GPSLocation

data class GPSLocationModel(
        var lat: Double = 0.0,
        var lon: Double = 0.0,
        var location: String = "",
        var time: Long = 0
) : GPSLocation {

    /**
     * Right after recycle, lat, lon and time sum to 0.0 and location is empty, so this returns
     * true.
     */
    fun isEmpty() = (lat + lon + time) == 0.toDouble() && location.isEmpty()

    fun recycle() {
        lat = 0.toDouble()
        lon = 0.toDouble()
        location = ""
        time = 0.toLong()
    }

    override val locationTime: Long
        get() = time

    override val address: String
        get() = location

    override val latitude: Double
        get() = lat

    override val longitude: Double
        get() = lon
}
