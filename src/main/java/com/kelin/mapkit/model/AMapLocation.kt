/*
 * Adds the city name and city code to the shared MapLocation fields.
 */
package com.kelin.mapkit.model

import androidx.annotation.Keep

/**
 * 三方地图SDK定位详细封装。
 */
@Keep
interface AMapLocation : MapLocation {

    val city: String

    val cityCode: String

}
