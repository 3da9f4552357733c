/*
 * Ride mileage summary parsed by Moshi, with JSON keys mapped to clearer property names.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class RideBaseData(
        @Json(name = "todayMileage")
        val todayMileage: Int,
        @Json(name = "mileageSum")
        val totalMileage: Int,
        @Json(name = "record")
        val todayRecordNum: Int
)
