/*
 * Represents one activity entry decoded by Moshi, with server field names such as activityId
 * mapped onto shorter properties; underway is true only when statusCode is 1.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class ActivitiesListItem(
    @Json(name = "activityId")
    val id: String,
    @Json(name = "activityName")
    val name: String,
    @Json(name = "startTimeStr")
    val begin: String,
    @Json(name = "endTimeStr")
    val end: String,
    val imageUrl: String?,
    @Json(name = "statusStr")
    val statusName: String,
    @Json(name = "statusInt")
    val statusCode: Int,
) {
    /** 进行中 */
    val underway: Boolean get() = statusCode == 1
}
