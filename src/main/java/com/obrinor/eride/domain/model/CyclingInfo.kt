/*
 * Read view of one ride: totals, speeds, elapsed time and last point.
 */
package com.obrinor.eride.domain.model

interface CyclingInfo {

    val trackId: Long

    var lastPoint: MapPoint?

    val startAt: Long

    val distance: Float

    val maxSpeed: Float

    val duration: String

    val averageSpeed: Float
}
