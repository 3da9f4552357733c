/*
 * Named class of points tasks, mapped by Moshi from classesName and taskDetailItems.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class PointsActivityGroup(
        @Json(name = "classesName")
        val name: String,

        @Json(name = "taskDetailItems")
        val activities: List<PointsActivityItem>
)
