/*
 * Moshi maps short JSON keys such as umileage, stime and gpsDTOList onto readable names; mileage
 * is an Int.
 */
package com.kelin.mapkit.model

import com.squareup.moshi.Json

class TrackDetail(@Json(name = "umileage") val mileage: Int,
                  @Json(name = "stime") val timeStart: String,
                  @Json(name = "etime") val timeEnd: String,
                  @Json(name = "luTime") val duration: String,
                  @Json(name = "avSpeed") val speed: String,
                  @Json(name = "upower") val powerConsumption: String,
                  @Json(name = "gpsDTOList") val trackLine: List<GPSLocationInfoImpl>,
                  var departure: String? = null,
                  var destination: String? = null)
