/*
 * Adds the fix timestamp, locationTime, to the shared MapLocation fields.
 */
package com.kelin.mapkit.model

import androidx.annotation.Keep

/**
 * 独立GPS定位详细封装。
 */
@Keep
interface GPSLocation : MapLocation {

    val locationTime: Long

}
