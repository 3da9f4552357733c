/*
 * Serializable cabinet label with a disabled flag that is false unless set.
 */
package com.obrinor.eride.domain.model

import java.io.Serializable

data class CabinetTag(
    val tag: String,
    val disable: Boolean = false
) : Serializable
