/*
 * Key types as CarFunctions, coded in steps of 10000, the range CarFunctions.codeOfOrNull sends
 * here.
 */
package com.obrinor.eride.domain.model

enum class CarKeys(override val code: Int) : CarFunctions {
    BLUETOOTH(10000),
    BLE(20000),
    NFC(30000),
    PASSWORD(40000),
    REMOTE_CONTROL(50000);

    companion object {
        /** The names the key pages use for the keys. */
        val Bluetooth get() = BLUETOOTH
        val Password get() = PASSWORD
        val RemoteControl get() = REMOTE_CONTROL


        fun codeOfOrNull(code: Int) = values().firstOrNull { it.code == code }

        /**
         * Unlike codeOfOrNull, throws NullPointerException when no key has the code.
         */
        fun requireCodeOf(code: Int) = codeOfOrNull(code) ?: throw NullPointerException("The CarKeys must not be null!")
    }
}
