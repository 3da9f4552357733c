/*
 * Drive history as a TrackGroup, with Moshi mapping driveDate, driveMileage and driveList onto the
 * interface's date, mileage and trackList.
 */
package com.kelin.mapkit.model.apidata

import com.kelin.mapkit.model.TrackGroup
import com.squareup.moshi.Json

data class TrackHistoryGroup (
    @Json(name = "driveDate")
    override val date: String,
    @Json(name = "driveMileage")
    override val mileage: Float,
    @Json(name = "driveList")
    override val trackList: List<TrackHistoryItem>
) : TrackGroup
