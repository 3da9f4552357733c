/*
 * Holds one recorded trip parsed by Moshi from JSON, mapping the server's field names onto the
 * TrackItem properties; only mileage is computed here rather than read directly.
 */
package com.kelin.mapkit.model.apidata

import com.kelin.mapkit.model.TrackItem
import com.kelin.uikit.formatToReal
import com.squareup.moshi.Json

/**
 * powerConsumption is the only nullable property, so an upower field sent as null parses to null
 * instead of failing.
 */
data class TrackHistoryItem(
    @Json(name = "driveId") override val id: String,
    @Json(name = "imageUrl") override val mapUrl: String,
    @Json(name = "umileage") val uMileage: Int,
    @Json(name = "stime") override val timeStart: String,
    @Json(name = "etime") override val timeEnd: String,
    @Json(name = "luTime") override val duration: String,
    @Json(name = "avSpeed") override val speed: String,
    @Json(name = "upower") override val powerConsumption: String?
) : TrackItem {

    // uMileage is in metres; shown in kilometres with one decimal place
    override val mileage: String
        get() = (uMileage / 1000F).formatToReal(decimals = 1)

}
