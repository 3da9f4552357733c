/*
 * Immutable AMapLocation whose equality and hashing cover all five constructor fields.
 */
package com.obrinor.eride.domain.model

data class AMapLocationImpl(
    override val city: String,
    override val cityCode: String,
    override val address: String,
    override val latitude: Double,
    override val longitude: Double
) :
    AMapLocation
