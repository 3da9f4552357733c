/*
 * Map point with a fix time, speed and integer direction.
 */
package com.obrinor.eride.domain.model

interface GPSLocationInfo : MapPoint {

    val locationTime: Long

    val speed: Float

    val direction: Int
}
