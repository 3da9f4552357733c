/*
 * Wraps a Long so it can travel where a Serializable is required.
 */
package com.obrinor.eride.model

import java.io.Serializable

data class SerializableLong(val value: Long) : Serializable
