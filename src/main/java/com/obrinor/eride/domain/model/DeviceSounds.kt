/*
 * Serializable record of a device sound's id, type byte and name.
 */
package com.obrinor.eride.domain.model

import java.io.Serializable

data class DeviceSounds(
    val id: Long,
    val type: Byte,
    val name: String
) : Serializable
