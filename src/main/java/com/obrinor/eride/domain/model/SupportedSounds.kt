/*
 * Serializable sound option: a type byte, a name and an optional current DeviceSounds value.
 */
package com.obrinor.eride.domain.model

import java.io.Serializable

data class SupportedSounds(val type: Byte, val name: String, var current: DeviceSounds? = null) : Serializable
