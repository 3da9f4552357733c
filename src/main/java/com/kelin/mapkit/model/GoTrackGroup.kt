/*
 * Date-keyed TrackGroup for Moshi; the JSON keys sum and goHistoryList fill mileage and trackList.
 */
package com.kelin.mapkit.model

import com.squareup.moshi.Json

class GoTrackGroup(override val date: String,
                   @Json(name = "sum") override val mileage: Float,
                   @Json(name = "goHistoryList") override val trackList: List<GoTrackItem>) : TrackGroup
