/*
 * Firmware image size, CRC32 and download URL, read from the JSON keys size, fileCrc32 and otaUrl.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json
import java.io.Serializable

data class FirmwareInfo(
    @Json(name = "size")
    val streamLength: Int,
    @Json(name = "fileCrc32")
    val crc32: Int,
    @Json(name = "otaUrl")
    val url: String
): Serializable
