/*
 * One track's summary; Moshi renames JSON keys such as serviceTrid to id and useTime to duration,
 * and avgSpeed arrives as a String.
 */
package com.kelin.mapkit.model.apidata

import com.squareup.moshi.Json

data class GoTrackItemBean (
    @Json(name = "serviceTrid")
    val id: String,
    @Json(name = "imageUrl")
    val mapUrl: String,
    val mileage: Float,
    @Json(name = "startTime")
    val timeStart: Long,
    @Json(name = "endTime")
    val timeEnd: Long,
    @Json(name = "useTime")
    val duration: Long,
    @Json(name = "avgSpeed")
    val speed: String
)
