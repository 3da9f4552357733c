/*
 * Holds one Moshi-parsed group of device messages, read from the JSON "datetime" and "data"
 * fields.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class DeviceMessageGroup(
    @Json(name = "datetime")
    val date: String,
    val count: Int?,
    @Json(name = "data")
    val messages: List<DeviceMessage>
){
    // Falls back to the number of messages when no count is given
    val groupCount get() = count ?: messages.size
}
