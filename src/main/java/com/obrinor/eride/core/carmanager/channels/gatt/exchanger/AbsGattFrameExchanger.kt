package com.obrinor.eride.core.carmanager.channels.gatt.exchanger

import android.bluetooth.BluetoothGatt

import com.kelin.logger.Logger

private fun BluetoothGatt.clearCache(): Boolean {
    Logger.system("GattFrameExchanger")?.i("清除BluetoothGatt缓存")
    try {
        val localBluetoothGatt = javaClass
        val localMethod = localBluetoothGatt.getDeclaredMethod("refresh")
        localMethod.isAccessible = true
        return (localMethod.invoke(this) == true).also {
            Logger.system("GattFrameExchanger")?.i("清除BluetoothGatt缓存: ${if (it) "成功" else "失败"}")
        }
    } catch (localException: Exception) {
        localException.printStackTrace()
    }
    Logger.system("GattFrameExchanger")?.i("清除BluetoothGatt缓存: 失败")
    return false
}
