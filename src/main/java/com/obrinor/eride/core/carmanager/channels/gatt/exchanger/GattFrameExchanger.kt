package com.obrinor.eride.core.carmanager.channels.gatt.exchanger

import com.obrinor.eride.core.carmanager.channels.gatt.fram.GattFrame

interface GattFrameExchanger : FrameExchanger<GattFrame> {

    fun isConnected(): Boolean

    fun reconnect()

}
