/*
 * Lists GATT services as a sealed hierarchy. Common carries short UUIDs for its service and for
 * its write and read characteristics. Each of its nested Protocol objects binds Common to one
 * command byte.
 */
package com.obrinor.eride.core.carmanager.channels.gatt.unistep

import com.obrinor.eride.core.carmanager.channels.gatt.service.Characteristic
import com.obrinor.eride.core.carmanager.channels.gatt.service.GattService

sealed class UnistepGattService(override val uuidShort: String) : GattService {

    data object Common : UnistepGattService("ae30") {
        override val writeable: Characteristic = Characteristic("ae01")
        override val readable: Characteristic = Characteristic("ae02")

        sealed class Protocol(protocol: Byte) : UnistepGattProtocol(Common, protocol) {
            data object HeardBeat : Protocol(0x00)
            data object Auth : Protocol(0x01)
            data object TurnOn : Protocol(0x04)
            data object TurnOff : Protocol(0x05)
            data object Operation : Protocol(0x09)
            data object Configuration : Protocol(0x18)
            data object DeviceConfig : Protocol(0x20)
            // As Int literals, codes above 0x7F lie outside Byte's range, so toByte() wraps them;
            // for example, 0xB0 becomes -80.
            data object CommonResp : Protocol(0xB0.toByte())
            data object DeviceStatus : Protocol(0xB2.toByte())
            data object DeviceDataResp : Protocol(0xBD.toByte())
            data object AuthResp : Protocol(0xB1.toByte())
        }
    }
}
