/*
 * Provides byte helpers for the GATT frame code: a CRC16 checksum over list, array or byte-array
 * input, hex-string decoding, big-endian conversion of bytes to numbers, and lookup of the
 * protocol's writable characteristic. The List and Array CRC overloads convert their input and
 * delegate to the ByteArray version, so all three give the same checksum.
 */
@file:JvmName("GattFrameKt")

package com.obrinor.eride.core.carmanager.channels.gatt.fram

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import com.obrinor.eride.core.carmanager.channels.gatt.protocol.GattProtocol
import com.obrinor.eride.domain.toByteArray
import java.util.Locale

/**
 * 计算CRC16校验码
 */
internal fun List<Byte>.calculateCRC16(): List<Byte> =
    run {
        return@run toTypedArray().calculateCRC16().toList()
    }

/**
 * 计算CRC16校验码
 */
internal fun Array<Byte>.calculateCRC16(): Array<Byte> =
    run {
        return@run toByteArray().calculateCRC16().toTypedArray()
    }

/**
 * 计算CRC16校验码
 */
internal fun ByteArray.calculateCRC16(): ByteArray =
    this.let { data ->

        // CRC的初始值置为0xFFFF
        var crc = 0xFFFF

        data.forEach { byte ->
            // 逐位处理数据的每一bit（从高位到低位）
            for (i in 0..7) {
                // CRC寄存器最高位与数据位异或为1时：左移一位后与多项式0x1021异或
                // 否则：仅左移一位
                val bit = crc shr 15 and 1 xor (byte.toInt() shr 7 - i and 1) == 1
                // The shift can carry bits above bit 15, but only bit 15 is ever tested and the
                // result is cut to 16 bits, so those extra bits never affect the checksum.
                crc = (crc shl 1).let {
                    if (bit) it xor 0x1021 else it
                }
            }
        }

        // 取CRC寄存器的低16位转换为字节数组
        return@let crc.toShort().toByteArray()

    }

/**
 * 将十六进制字符串转换成Byte数组
 */
internal fun String.hexToByteArray(): ByteArray {
    // Each output byte takes two characters, high nibble first; an odd trailing character is
    // ignored, so "A1F" gives the single byte 0xA1.
    val len = this.length / 2
    val result = ByteArray(len)
    val hexTable = "0123456789ABCDEF"
    val achar = this.uppercase(Locale.ROOT).toCharArray()
    for (i in 0 until len) {
        val pos = i * 2
        result[i] = (hexTable.indexOf(achar[pos]) shl 4 or hexTable.indexOf(achar[pos + 1])).toByte()
    }
    return result
}

/**
 * 获取可写的Characteristic
 */
fun BluetoothGatt.getWriteable(protocol: GattProtocol): BluetoothGattCharacteristic? =
    run {

        // Returns null when either the service or its writable characteristic is absent from this
        // connection.
        return@run getService(protocol.service.uuid)?.run {

            getCharacteristic(protocol.service.writeable.uuid)

        }

    }

fun ByteArray.toInt(): Int {
    var number = 0
    forEach {
        number = number shl 8
        number = number or (it.toInt() and 0xff)
    }
    return number
}

fun ByteArray.toLong(): Long {
    var number = 0L
    forEach {
        number = number shl 8
        number = number or (it.toLong() and 0xff)
    }
    return number
}
