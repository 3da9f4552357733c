package com.obrinor.eride.domain.model

import com.google.gson.annotations.SerializedName

/**
 * 行程详情
 */
class TrackDetail constructor(
    @SerializedName("umileage") val mileage: Int,
    @SerializedName("stime") val timeStart: String,
    @SerializedName("etime") val timeEnd: String,
    @SerializedName("luTime") val duration: String,
    @SerializedName("avSpeed") val speed: String,
    @SerializedName("upower") val powerConsumption: String,
    @SerializedName("gpsDTOList") val trackLine: List<GPSLocationInfoImpl>,
    var departure: String? = null,
    var destination: String? = null,
)
