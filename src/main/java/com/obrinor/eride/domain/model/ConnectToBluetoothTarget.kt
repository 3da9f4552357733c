/*
 * Bluetooth connection details parsed by Moshi, where the JSON keys "bleName" and "time" fill
 * properties with different names.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class ConnectToBluetoothTarget(
    @Json(name = "bleName")  // 蓝牙名
    val bluetoothName: String,
    val password: String,
    val expireTime: Int,
    @Json(name = "time")
    val overtimeDuration: Int,  // 超时时长
    val timestamp: Long
) {
    // 超时剩余时间
    fun getOvertimeResidue(): Int {
        // Adds a fixed 1000 to expireTime, so an expireTime of 30000 gives 31000.
        return expireTime + 1000
    }
}
