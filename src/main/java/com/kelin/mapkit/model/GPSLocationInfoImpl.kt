/*
 * Moshi-mapped GPS sample in which the JSON keys datetimestramp, xloc and yloc fill locationTime,
 * latitude and longitude, while speed and direction keep their own names.
 */
package com.kelin.mapkit.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class GPSLocationInfoImpl(
    @Json(name = "datetimestramp")
    override val locationTime: Long,
    override val speed: Float,
    override val direction: Int,
    @Json(name = "xloc")
    override val latitude: Double,
    @Json(name = "yloc")
    override val longitude: Double
) : GPSLocationInfo
