/*
 * Mutable GPS fix; GPSLocation getters read the constructor fields.
 */
package com.obrinor.eride.domain.model

data class GPSLocationModel(
    var lat: Double = 0.0,
    var lon: Double = 0.0,
    var addr: String = "",
    var time: Long = 0L
) : GPSLocation {
    override val locationTime: Long
        get() = time
    override val address: String
        get() = addr
    override val latitude: Double
        get() = lat
    override val longitude: Double
        get() = lon

    override fun isEmpty(): Boolean{
        // Defaults give 0.0 + 0.0 + 0 == 0.0 with empty addr, so true.
        return lat + lon + time == 0.0  && addr.isEmpty()
    }
}
