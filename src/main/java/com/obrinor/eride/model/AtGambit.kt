/*
 * Immutable id and text pair implementing AtTarget from the okat library.
 */
package com.obrinor.eride.model

import com.kelin.okat.AtTarget

data class AtGambit(override val id: String, override val text: String) : AtTarget
