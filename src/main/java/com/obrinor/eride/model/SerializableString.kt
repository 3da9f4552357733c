/*
 * Wraps a String so it can travel where a Serializable is required.
 */
package com.obrinor.eride.model

import java.io.Serializable

data class SerializableString(val text: String) : Serializable
