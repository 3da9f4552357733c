/*
 * Data class for MapPoint; instances with equal coordinates compare equal.
 */
package com.kelin.mapkit.model

data class MapPointImpl(override val latitude: Double,
                        override val longitude: Double) : MapPoint
