/*
 * A sound entry mapped from JSON with its file size and CRC32; playing is mutable and defaults to
 * false.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json
import java.io.Serializable

data class CharacterSound(val id: Long, @Json(name = "soundName") val name: String, @Json(name = "soundUrl") val url: String, @Json(name = "fileSize") val soundsSize: Int,
        @Json(name = "fileCrc32") val soundsCrc32: Int, var playing: Boolean = false) : Serializable
