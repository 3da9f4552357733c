/*
 * Data-class GPSLocation whose address defaults to empty when none is given.
 */
package com.kelin.mapkit.model

internal data class GPSLocationImpl(
    override val locationTime: Long,
    override val latitude: Double,
    override val longitude: Double,
    override val address: String = ""
) : GPSLocation
