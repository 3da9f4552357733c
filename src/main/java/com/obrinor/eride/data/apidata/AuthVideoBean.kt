/*
 * Immutable record pairing a video URL with a Long version number, compared by value.
 */
package com.obrinor.eride.data.apidata

data class AuthVideoBean(
    val version: Long,
    val url: String
)
