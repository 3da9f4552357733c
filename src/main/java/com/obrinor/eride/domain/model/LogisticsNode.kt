/*
 * Holds one tracking step whose context text serves as the LogisticsEvent content.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json
import java.io.Serializable

data class LogisticsNode(
    @Json(name = "statusCode") val statusCode: Int,
    @Json(name = "status") val statusName: String,
    val time: String,
    @Json(name = "context") override val logisticsEventContent: String
) : LogisticsEvent, Serializable
