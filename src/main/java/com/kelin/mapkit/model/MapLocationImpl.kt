/*
 * Data class for MapLocation; equality compares address, latitude and longitude together.
 */
package com.kelin.mapkit.model

data class MapLocationImpl(override val address: String,
                           override val latitude: Double,
                           override val longitude: Double) : MapLocation
