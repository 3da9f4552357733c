/*
 * A map point that also carries the fix time, the speed and the direction.
 */
package com.kelin.mapkit.model

interface GPSLocationInfo : MapPoint {

    val locationTime: Long

    val speed: Float

    val direction: Int

}
