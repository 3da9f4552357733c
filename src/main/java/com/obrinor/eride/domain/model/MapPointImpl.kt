/*
 * Plain coordinate value; data class equality compares latitude and longitude.
 */
package com.obrinor.eride.domain.model

data class MapPointImpl(
    override val latitude: Double,
    override val longitude: Double
) : MapPoint
