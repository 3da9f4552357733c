package com.obrinor.eride.data.apidata

import com.google.gson.annotations.SerializedName

/**
 * 轨迹跟踪的轨迹Bean
 */
data class GoTrackGroupBean(
        val date: String,
        @SerializedName("sum") val mileage: Float,
        @SerializedName("goHistoryList") val trackList: List<GoTrackItemBean>
)
