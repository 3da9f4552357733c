package com.obrinor.eride.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps JSON keys datetimestramp, xloc and yloc to time, latitude and longitude.
 */
data class GPSLocationInfoImpl(
    @SerializedName("datetimestramp")
    override val locationTime: Long,
    override val speed: Float,
    override val direction: Int,
    @SerializedName("xloc")
    override val latitude: Double,
    @SerializedName("yloc")
    override val longitude: Double
) :
    GPSLocationInfo
