/*
 * Lists the virtual order types as singletons, each pairing a string code with the PayForType used
 * to pay for it.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.typemodel.PayForType

sealed class VirtualType(val code: String, val payForType: PayForType) {

    data object SmartService : VirtualType("0", PayForType.SMART_SERVICE) {
        override fun toString(): String = "SmartService"
    }

    data object ReplaceBattery : VirtualType("1", PayForType.BATTERY_SET_MEAL) {
        override fun toString(): String = "ReplaceBattery"
    }

}
