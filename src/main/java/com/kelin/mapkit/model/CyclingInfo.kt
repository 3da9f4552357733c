/*
 * Read view of one cycling track's progress, in which only lastPoint can be reassigned.
 */
package com.kelin.mapkit.model

interface CyclingInfo {

    val trackId: Long

    val distance: Float

    val startAt: Long

    var lastPoint: MapPoint?

    val maxSpeed: Float

    val averageSpeed: Float

    val duration: String

}
