/*
 * Serializable contract for items shown by a single string, showText.
 */
package com.obrinor.eride.domain.model

import java.io.Serializable

interface Text : Serializable {
    val showText: String
}
