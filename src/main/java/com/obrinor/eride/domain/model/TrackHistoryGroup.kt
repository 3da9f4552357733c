/*
 * Gson reads driveDate, driveMileage and driveList into the TrackGroup properties, and trackList
 * narrows to TrackHistoryItem elements.
 */
package com.obrinor.eride.domain.model

import com.google.gson.annotations.SerializedName

data class TrackHistoryGroup(
    @SerializedName("driveDate") override val date: String,
    @SerializedName("driveMileage") override val mileage: Float,
    @SerializedName("driveList") override val trackList: List<TrackHistoryItem>
) : TrackGroup
