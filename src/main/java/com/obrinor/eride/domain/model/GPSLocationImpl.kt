/*
 * Immutable GPSLocation value; address defaults to an empty string.
 */
package com.obrinor.eride.domain.model

data class GPSLocationImpl(
    override val locationTime: Long,
    override val latitude: Double,
    override val longitude: Double,
    override val address: String = ""
) :
    GPSLocation
