/*
 * Catalogs the GATT services the app talks to. Each service is a singleton that carries a short
 * service id and a readable and a writeable characteristic id. Each service also nests its own
 * sealed set of protocol commands. Every command passes its enclosing service, a 16-bit command
 * code and a secure flag to NormativeGattProtocol, so a command always carries the service and
 * characteristic pair it belongs to.
 */
package com.obrinor.eride.core.carmanager.channels.gatt.normative

import com.obrinor.eride.core.carmanager.channels.gatt.service.Characteristic
import com.obrinor.eride.core.carmanager.channels.gatt.service.GattService

/**
 * Being sealed, a when over these services is exhaustive, and the four nested objects are the only
 * services this hierarchy allows.
 */
sealed class NormativeGattService(
    override val uuidShort: String
) : GattService {
    data object Auth : NormativeGattService("f6f0") {
        override val readable: Characteristic = Characteristic("f6f1")
        override val writeable: Characteristic = Characteristic("f6f2")

        /**
         * Every Auth command passes false for the secure flag, and no command here can override
         * it.
         */
        sealed class Protocol(protocol: Short) : NormativeGattProtocol(Auth, protocol, false) {
            data object SupportFunctions : Protocol(0x2109)
            data object Login : Protocol(0x210E)
        }
    }

    data object Controller : NormativeGattService("f7f0") {
        override val readable: Characteristic = Characteristic("f7f1")
        override val writeable: Characteristic = Characteristic("f7f2")

        /**
         * isSecurely defaults to true, so any Controller command that does not pass false is
         * flagged secure; only the four sound-related commands below opt out.
         */
        sealed class Protocol(
            protocol: Short,
            isSecurely: Boolean = true
        ) : NormativeGattProtocol(Controller, protocol, isSecurely) {
            data object UnbindCar : Protocol(0x0057)
            data object SoundTransmit : Protocol(0x2207, false)
            data object SetSound : Protocol(0x2206, false)
            data object GetSounds : Protocol(0x0075, false)
            data object GetPeripheral : Protocol(0x0076)
            data object KeysList : Protocol(0x0038)
            data object GetPinCode : Protocol(0x0037)
            data object GetCarStatus : Protocol(0x0012)
            data object GetCarSettings : Protocol(0x0033)
            data object ClearNfcKeys : Protocol(0x0060)
            data object ClearBluetoothKey : Protocol(0x0044)
            data object ClearBLEKey : Protocol(0x0041)
            data object SetPswKey : Protocol(0x0042)
            data object DeleteBluetoothKey : Protocol(0x0043)
            data object AddBLEKey : Protocol(0x0039)
            data object DeleteNfcKeys : Protocol(0x0059)
            data object DeleteBLEKey : Protocol(0x0040)
            data object Control : Protocol(0x00f1)
            data object Setting : Protocol(0x00f2)
        }
    }

    data object OTA : NormativeGattService("f8f0") {
        override val readable: Characteristic = Characteristic("f8f1")
        override val writeable: Characteristic = Characteristic("f8f2")

        /**
         * There is no default here, so each OTA command must state its flag: Transmit passes false
         * and Request passes true.
         */
        sealed class Protocol(
            protocol: Short,
            securely: Boolean
        ) : NormativeGattProtocol(OTA, protocol, securely) {
            data object Transmit : Protocol(0x2203, false)
            data object Request : Protocol(0x2202, true)
        }
    }

    data object Navigation : NormativeGattService("f9f0") {
        override val readable: Characteristic = Characteristic("f9f1")
        override val writeable: Characteristic = Characteristic("f9f2")

        /**
         * As with Auth, every Navigation command is built with the flag fixed at false.
         */
        sealed class Protocol(protocol: Short) : NormativeGattProtocol(Navigation, protocol, false) {
            data object LaneShow : Protocol(0x1003)
            data object NavFinish : Protocol(0x1004)
            data object NavUpdate : Protocol(0x1002)
            data object NavStart : Protocol(0x1001)
        }
    }
}
