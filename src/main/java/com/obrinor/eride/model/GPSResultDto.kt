/*
 * Moshi reads datetimestramp, xloc and yloc into the GPSLocation time, latitude and longitude;
 * address is always empty.
 */
package com.obrinor.eride.model

import com.kelin.mapkit.model.GPSLocation
import com.squareup.moshi.Json

data class GPSResultDto(
        @Json(name = "datetimestramp")
        override val locationTime: Long,
        @Json(name = "xloc")
        override val latitude: Double,
        @Json(name = "yloc")
        override val longitude: Double
): GPSLocation {
    override val address: String
        get() = ""

    fun isNotEmpty(): Boolean = (latitude + longitude) > 0
}
