/*
 * Daily sign-in result, with Kotlin names mapped onto the JSON keys succRecord, recordDetail and
 * taskDetaile.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class DailySignResp constructor(
    @Json(name = "succRecord")
    val signedDays: Int,
    @Json(name = "recordDetail")
    val recordDetail: List<SignDay>,
    @Json(name = "taskDetaile")
    val pointsActivities: List<PointsActivityItem>
)
