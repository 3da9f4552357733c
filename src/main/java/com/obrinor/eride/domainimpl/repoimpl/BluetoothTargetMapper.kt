/*
 * Pulls the Bluetooth connection target out of an HTTP result and returns it unchanged, or null
 * when the data field is absent.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.ConnectToBluetoothTarget

import io.reactivex.functions.Function

object BluetoothTargetMapper : Function<HttpResult<ConnectToBluetoothTarget>, ConnectToBluetoothTarget?> {
    override fun apply(it: HttpResult<ConnectToBluetoothTarget>): ConnectToBluetoothTarget? {
        return it.data
    }
}
