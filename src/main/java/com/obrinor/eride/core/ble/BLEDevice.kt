/*
 * Parses a raw BLE advertisement into a BLEDevice. create splits the scan record into
 * length-type-data entries through getTypes and getTypeInfo, and requires a non-empty flags entry.
 * It collects the hex of each service UUID entry and lets getDeviceType classify the device; any
 * failure yields null. The kept entries later supply customData, and the whole record backs id.
 */
package com.obrinor.eride.core.ble

import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import com.kelin.logger.Logger
import com.obrinor.eride.domain.isIn
import com.obrinor.eride.domain.isNotNullOrEmpty
import com.obrinor.eride.domain.toHex

class BLEDevice private constructor(
    val source: BluetoothDevice,
    val type: BluetoothType,
    val name: String,
    val address: String,
    val rssi: Int,
    private val typeData: List<TypeInfo>,
    private val uuids: List<String>,
    private val scanRecord: ByteArray?
) {

    /**
     * Address with colons stripped, e.g. "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF".
     */
    val realAddress: String get() = address.replace(":", "")

    /** The manufacturer-specific data of the advertisement, if it has one. */
    val customData: ByteArray? get() = typeData.firstOrNull { it.type == TYPE_CUSTOM_DATA }?.data?.toByteArray()

    /**
     * Hex of the whole advertisement when one was kept, so ids match only for byte-identical
     * advertisements; realAddress is used when the record is null.
     */
    val id: String get() = (scanRecord as? ByteArray)?.toHex() ?: realAddress

    data class TypeInfo(val length: Byte, val type: Byte, val data: List<Byte>) {
        override fun toString(): String =
            "length:$length|type:${type.toHex()}|data:(${data.joinToString(":") { it.toHex() }})"
    }

    companion object {
        private const val TYPE_CUSTOM_DATA: Byte = -1
        private const val TYPE_FUNCTION: Byte = 1
        private const val TYPE_UUID_16: Byte = 2
        private const val TYPE_UUID_16_ALL: Byte = 3
        private const val TYPE_UUID_32: Byte = 4
        private const val TYPE_UUID_32_ALL: Byte = 5
        private const val TYPE_UUID_128: Byte = 6
        private const val TYPE_UUID_128_ALL: Byte = 7
        private const val TYPE_SHORT_NAME: Byte = 9
        private const val TYPE_FULL_NAME: Byte = 8
        private const val TYPE_TX_POWER_LEVEL: Byte = 0x0a
        private const val TYPE_APPEARANCE: Byte = 0x19

        private const val FUN_05: Byte = 5
        private const val FUN_06: Byte = 6
        private const val FUN_09: Byte = 9

        private const val UUID_6151_0710 = "61510710"

        /**
         * Returns null for a null or empty record, a record without a non-empty flags entry, or a
         * device getDeviceType cannot classify.
         */
        fun create(device: BluetoothDevice, rssi: Int, scanRecord: ByteArray?): BLEDevice? {
            val scanRecordList = scanRecord?.toList()
            if (!scanRecordList.isNullOrEmpty()) {
                Logger.system("BLE设备解析${device.name}")
                    ?.i("type:${device.type}\ndevice:${device.name}\n${device.address}\nuuid:${device.uuids}\nclass:${device.bluetoothClass?.deviceClass}|${device.bluetoothClass?.majorDeviceClass}")
                Logger.system("BLE设备解析${device.name}")?.i("广播包:${scanRecord?.toHex()}")
                val types = getTypes(scanRecordList)
                Logger.system("BLE设备解析${device.name}")?.i(types.joinToString("\n"))
                val typeInfo = types.firstOrNull { it.type == TYPE_FUNCTION }
                if (typeInfo?.data.isNotNullOrEmpty()) {
                    val uuids = types.filter {
                        it.type.isIn(TYPE_UUID_16, TYPE_UUID_16_ALL, TYPE_UUID_32, TYPE_UUID_32_ALL, TYPE_UUID_128, TYPE_UUID_128_ALL)
                    }.map { it.data.toByteArray().toHex() }
                    val type = getDeviceType(device, uuids)
                    if (type != null) return BLEDevice(device, type, device.name.orEmpty(), device.address, rssi, types, uuids, scanRecord)
                }
            }
            return null
        }

        /**
         * UUID strings are the advertised bytes in hex, in advertisement order. Otherwise the
         * major class decides: no class, peripherals and imaging devices are rejected, and
         * unlisted classes become UNKNOWN.
         */
        private fun getDeviceType(device: BluetoothDevice, uuids: List<String>): BluetoothType? =
            if (uuids.contains(UUID_6151_0710)) BluetoothType.HELMET
            else {
                when (device.bluetoothClass?.majorDeviceClass) {
                    null -> null
                    BluetoothClass.Device.Major.COMPUTER -> BluetoothType.COMPUTER
                    BluetoothClass.Device.Major.PHONE -> BluetoothType.PHONE
                    BluetoothClass.Device.Major.AUDIO_VIDEO -> BluetoothType.HEADSET
                    BluetoothClass.Device.Major.PERIPHERAL, BluetoothClass.Device.Major.IMAGING -> null
                    BluetoothClass.Device.Major.HEALTH -> BluetoothType.BRACELET
                    else -> BluetoothType.UNKNOWN
                }
            }

        /**
         * Each entry's length byte covers type plus data, so the next entry starts length+1
         * further on. E.g. 02 01 06 03 03 AA FE 00 gives (2,01,[06]) and index 3, then
         * (3,03,[AA,FE]) and index 7, where the zero byte ends the loop.
         */
        private fun getTypes(scanRecord: List<Byte>): List<TypeInfo> {
            val types = ArrayList<TypeInfo>()
            var index = 0
            getTypeInfo(scanRecord, index)?.also {
                types.add(it)
                index += (1 + it.length)
                // Stops at a zero or negative length byte, or when fewer than two bytes remain for
                // length and type.
                while (index < scanRecord.lastIndex && scanRecord[index] > 0) {
                    val typeInfo = getTypeInfo(scanRecord, index) ?: break
                    types.add(typeInfo)
                    index += (typeInfo.length + 1)
                }
            }
            return types
        }

        /**
         * Returns null and logs when an entry runs past the record, which ends the walk in
         * getTypes; a length of 1 gives empty data.
         */
        private fun getTypeInfo(scanRecord: List<Byte>, startIndex: Int): TypeInfo? {
            var typeInfo: TypeInfo? = null
            try {
                typeInfo = TypeInfo(
                    scanRecord[startIndex],
                    scanRecord[startIndex + 1],
                    if (startIndex + 2 < scanRecord.size) scanRecord.subList(startIndex + 2, startIndex + 1 + scanRecord[startIndex]) else emptyList()
                )
            } catch (e: Exception) {
                Logger.system("BLE设备解析")?.e("解析失败：${scanRecord.toByteArray().toHex()}", e)
                e.printStackTrace()
            }
            return typeInfo
        }

    }
}
