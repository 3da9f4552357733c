/*
 * Pairing details parsed by Moshi; expireTime defaults to overtimeDuration when it is missing.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class DevicePairingInfo(
    @Json(name = "bleName")
    val bluetoothName: String,
    @Json(name = "password")
    val pinCode: String,
    @Json(name = "time")
    val overtimeDuration: Int = 60 * 1000,
    val expireTime: Int = overtimeDuration
) {
    /**
     * Adds one second to expireTime; with the defaults, 60000 + 1000 gives 61000.
     */
    val overtimeResidue get() = expireTime + 1 * 1000
}
