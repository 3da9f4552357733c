/*
 * Pairs a BLEDevice with a mutable isAdding flag, false by default.
 */
package com.obrinor.eride.model

import com.obrinor.eride.core.ble.BLEDevice

data class BLEDeviceWrapper(val device: BLEDevice, var isAdding: Boolean = false)
