/*
 * One track's detail: its start, end and sampled points, plus count, distance, average speed and
 * time.
 */
package com.kelin.mapkit.model.apidata

data class GoTrackDetailBean (
    val counts: Int,
    val distance: Float,
    val endPoint: MapPointBean,
    val points: List<MapPointBean>,
    val startPoint: MapPointBean,
    val avgSpeed: Float,
    val time: Long,
    val trid: String
)
