/*
 * Location and riding data together; either one is null when its key is absent.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class CarControllerSimpleData(
    @Json(name = "gpsDTO")
    val carLocation: CarLocation? = null,
    @Json(name = "deriveDTO")
    val rideData: RideBaseData? = null
)
