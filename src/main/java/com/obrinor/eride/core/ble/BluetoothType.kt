/*
 * Maps each device category to an integer code and the drawable shown as its icon.
 */
package com.obrinor.eride.core.ble

import com.obrinor.eride.R

enum class BluetoothType (val code: Int, val icon: Int) {
    /**
     * UNKNOWN and COMPUTER share one icon, as do HEADSET and A2DP, so icons alone cannot
     * distinguish these entries.
     */
    UNKNOWN(0xfe, R.drawable.ic_device_type_bluetooth),
    PHONE (0x01, R.drawable.ic_device_type_cellpone),
    COMPUTER (0x02, R.drawable.ic_device_type_bluetooth),
    HELMET (0xc8, R.drawable.ic_device_type_helmet),
    GLASS (0xc7, R.drawable.ic_device_type_glass),
    WATCH (0xc6, R.drawable.ic_device_type_watch),
    BRACELET (0xc5, R.drawable.ic_device_type_bracelet),
    HEADSET (0xc4, R.drawable.ic_device_type_headset),
    A2DP (0xc3, R.drawable.ic_device_type_headset)
}
