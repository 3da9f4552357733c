/*
 * Extends FrameExchanger over GattFrame values, adding a readable connection flag and a reconnect
 * call.
 */
package com.obrinor.eride.core.carmanager.channels.gatt.exchanger

import com.obrinor.eride.core.carmanager.channels.gatt.fram.GattFrame

interface GattFrameExchanger : FrameExchanger<GattFrame> {

    val isConnected: Boolean

    fun reconnect()

}
