/*
 * Data record for one past ride, filled from JSON through the Gson names given on each field and
 * exposed through TrackItem. All TrackItem values are read straight from their JSON fields, except
 * mileage, which is computed from uMileage on every read.
 */
package com.obrinor.eride.domain.model

import com.google.gson.annotations.SerializedName
import com.obrinor.eride.domain.formatToReal

data class TrackHistoryItem(

    @SerializedName("driveId")
    override val id: String,

    @SerializedName("imageUrl")
    override val mapUrl: String,

    @SerializedName("umileage")
    val uMileage: Int,

    @SerializedName("stime")
    override val timeStart: String,

    @SerializedName("etime")
    override val timeEnd: String,

    @SerializedName("luTime")
    override val duration: String,

    @SerializedName("avSpeed")
    override val speed: String,

    @SerializedName("upower")
    override val powerConsumption: String?,

    ) : TrackItem {
    // uMileage is in metres, shown in kilometres
    override val mileage: String
        get() = (uMileage / 1000f).formatToReal(scale = 1)
}
