/*
 * Bundles nullable lists of supported sounds, settings and own sounds with a count limit read from
 * the JSON key maxSoundNum.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class CharacterSoundSettings(
    val supportedSounds: List<SupportedSounds>?,
    val settings: List<SettingsItem>?,
    val mySounds: MutableList<CharacterSound>?,
    @Json(name = "maxSoundNum") val maxSoundsNum: Short,
)
