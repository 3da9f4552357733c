package com.obrinor.eride.domain.model

/**
 * Adds the fix time to the MapLocation coordinates and address.
 */
interface GPSLocation : MapLocation, com.kelin.mapkit.model.GPSLocation {

    override val locationTime: Long

    /** No position, no time and no address: nothing was located. */
    fun isEmpty(): Boolean = latitude + longitude + locationTime == 0.0 && address.isEmpty()
}
