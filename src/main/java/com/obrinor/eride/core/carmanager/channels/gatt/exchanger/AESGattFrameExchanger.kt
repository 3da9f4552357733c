/*
 * Adds AES with key ck to the base exchanger. Outgoing frames get the encrypt function passed into
 * their own write. Every byte array the base parses, whether from a notification or a write
 * confirmation, goes through decryptAES first.
 */
package com.obrinor.eride.core.carmanager.channels.gatt.exchanger

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt

import com.obrinor.eride.core.carmanager.channels.gatt.Security
import com.obrinor.eride.core.carmanager.channels.gatt.fram.GattFrame
import com.obrinor.eride.core.carmanager.channels.gatt.fram.GattFrameFactory

/**
 * AES Gatt 会话管理器
 */
abstract class AESGattFrameExchanger(
    frameFactory: GattFrameFactory,
    private val ck: String,
    device: BluetoothDevice,
    onFrameReceived: (frame: GattFrame) -> Unit,
    disconnectCallback: () -> Unit
) : AbsGattFrameExchanger(
    frameFactory,
    device,
    onFrameReceived,
    disconnectCallback
) {

    /**
     * The encrypt function is built once and reuses ck for every write.
     */
    private val encryptFunction: (ByteArray) -> ByteArray by lazy {
        { data -> Security.encryptAES(data, ck) }
    }

    @Throws(InterruptedException::class)
    override fun writeFrame(gatt: BluetoothGatt, frame: GattFrame): Boolean {
        return frame.write(gatt, encryptFunction)
    }

    /**
     * This is final so subclasses cannot skip the decryption step before parsing.
     */
    final override fun transformFrame(bytes: ByteArray, received: Boolean): GattFrame? {
        return super.transformFrame(decryptAES(bytes), received)
    }

    /**
     * 解密 AES 数据
     */
    private fun decryptAES(data: ByteArray): ByteArray {
        // Bytes that already start with the factory header and end with its footer are taken as a
        // plain frame. Anything else is decrypted, and bytes whose length is not a multiple of 16
        // still come back unchanged.
        return if (data.first() == frameFactory.header &&
            data.last() == frameFactory.footer) {
            data
        } else {
            Security.decryptAES(data, ck)
        }
    }
}
