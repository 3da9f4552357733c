/*
 * Serializable trip summary decoded from JSON under renamed keys, carrying mileage, times, speed,
 * power use, carbon, QR code and the GPS track line.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

import java.io.Serializable

/**
 * A plain class, so equality is by reference; only quotation has a default, which is null.
 */
class TrackShareInfo(
    @Json(name = "umileage")
    val mileage: Int,
    @Json(name = "stime")
    val timeStart: String,
    @Json(name = "etime")
    val timeEnd: String,
    @Json(name = "luTime")
    val duration: String,
    @Json(name = "avSpeed")
    val speed: String,
    @Json(name = "upower")
    val powerConsumption: String,
    @Json(name = "gpsDTOList")
    val trackLine: List<GPSLocationInfoImpl>,
    val carbon: Int,
    @Json(name = "qrcodeUrl")
    val qrcode: String,
    val quotation: String? = null,
) : Serializable
