/*
 * Holds one vehicle controller's type, serial number and BLE device. It lazily derives the device
 * addresses and whether the controller is a navigation projector.
 */
package com.obrinor.eride.core.carmanager.model

import com.obrinor.eride.core.ble.BLEDevice
import com.obrinor.eride.core.carmanager.channels.gatt.fram.toInt

/**
 * Desc: 记录车辆结构数据
 */
data class BLEController(
    val type: Int, val sn: String, val bleDevice: BLEDevice
) {
    private var loginData: ByteArray = byteArrayOf()
    val isNavigationProjector: Boolean by lazy {
        type == 5 || bleDevice.customData.let {
            // The low bit of the custom-data byte at index 25 also marks a projector, even when
            // type is not 5.
            it != null && it.size >= 26 && it.copyOfRange(25, 26).toInt().and(0x1) == 1
        }
    }

    val bleMacHexStr: String by lazy { bleDevice.realAddress }
    val bleMac: String by lazy { bleDevice.address }

    fun updateLoginData(bytes: ByteArray) {
        loginData = bytes
    }
    /**
     * Unlike isNavigationProjector, this ignores the custom-data flag.
     */
    fun isOnlyNavigationProjector(): Boolean = type == 5
}
