/*
 * Moshi maps the JSON field deviceName to name for this external device info.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

// 外部设备信息
data class ExternalDeviceInfo(
    val imei: String = "",
    @Json(name = "deviceName") val name: String = "",
    val imageUrl: String = "",
) {
    /**
     * Stored once at construction, and imageUrl doesn't count.
     */
    val isEmpty: Boolean = imei.isBlank() && name.isBlank()
}
