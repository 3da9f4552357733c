package com.obrinor.eride.domain.model

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

/**
 * Gson and Moshi map JSON keys datetimestramp, xloc and yloc to time, latitude and longitude.
 */
data class GPSLocationInfoImpl(
    @SerializedName("datetimestramp") @Json(name = "datetimestramp")
    override val locationTime: Long,
    override val speed: Float,
    override val direction: Int,
    @SerializedName("xloc") @Json(name = "xloc")
    override val latitude: Double,
    @SerializedName("yloc") @Json(name = "yloc")
    override val longitude: Double
) :
    GPSLocationInfo
