/*
 * Plain value holder for AMapLocation; as a data class it gets equality and copy.
 */
package com.kelin.mapkit.model

internal data class AMapLocationImpl(
    override val city: String,
    override val cityCode: String,
    override val address: String,
    override val latitude: Double,
    override val longitude: Double
) : AMapLocation
