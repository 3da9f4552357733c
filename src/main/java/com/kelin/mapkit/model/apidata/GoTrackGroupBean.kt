/*
 * One date's tracks; Moshi maps JSON "sum" to mileage and "goHistoryList" to trackList.
 */
package com.kelin.mapkit.model.apidata

import com.squareup.moshi.Json

data class GoTrackGroupBean (
    val date: String,
    @Json(name = "sum")
    val mileage: Float,
    @Json(name = "goHistoryList")
    val trackList: List<GoTrackItemBean>
)
