/*
 * Room row for one cycling track keyed by trackId; lastPoint is kept as text through the
 * database's registered type converter.
 */
package com.kelin.mapkit.cache.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.kelin.mapkit.model.MapPoint

@Entity(tableName = "cycling")
data class CyclingEntity constructor(
    @PrimaryKey val trackId: Long,
    val distance: Float,
    val startAt: Long,
    val maxSpeed: Float,
    var lastPoint: MapPoint?
)
