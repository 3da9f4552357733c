/*
 * Car summary: whether a newer OTA version exists, and the nullable start and end addresses of the
 * latest track.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class CarSimpleData(
    @Json(name = "haveNewVersion") val haveNewOTAVersion: Boolean,

    /**
     * 最近轨迹起点地址
     */
    @Json(name = "startAddr") val lastTrackOrigin: String?,

    /**
     * 最近轨迹终点地址
     */
    @Json(name = "endAddr") val lastTrackDestination: String?

)
