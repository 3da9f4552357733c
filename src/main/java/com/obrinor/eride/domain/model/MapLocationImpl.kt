/*
 * Immutable value holding address, latitude and longitude; equality compares all three.
 */
package com.obrinor.eride.domain.model

data class MapLocationImpl(
    override val address: String,
    override val latitude: Double,
    override val longitude: Double
) : MapLocation
