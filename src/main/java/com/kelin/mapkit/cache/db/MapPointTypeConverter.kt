/*
 * Converts map points to and from "latitude,longitude" text so that Room can store a point in one
 * column.
 */
package com.kelin.mapkit.cache.db

import androidx.room.TypeConverter
import com.kelin.mapkit.model.MapPoint
import com.kelin.mapkit.model.MapPointImpl

internal class MapPointTypeConverter {

    @TypeConverter
    fun pointToString(point: MapPoint?): String? {
        return point?.run {
            "${latitude},${longitude}"
        }
    }

    @TypeConverter
    fun stringToPoint(point: String?): MapPoint? {
        // Null or empty text becomes a null point, which matches the null that pointToString
        // returns.
        if (point.isNullOrEmpty()) return null
        val location = point.split(",")
        // Expects two comma-separated numbers; for example "30.5,114.3" gives latitude 30.5 and
        // longitude 114.3.
        return MapPointImpl(location[0].toDouble(), location[1].toDouble())
    }

}
