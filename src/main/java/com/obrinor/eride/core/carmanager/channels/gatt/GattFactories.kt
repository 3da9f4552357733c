/*
 * Hands out one shared frame factory and builds controller channels for a given bike and message
 * handler.
 */
package com.obrinor.eride.core.carmanager.channels.gatt

import com.obrinor.eride.core.carmanager.CarMessageHandler
import com.obrinor.eride.core.carmanager.channels.gatt.fram.GattFrameFactory
import com.obrinor.eride.core.carmanager.channels.gatt.normative.NormativeGattControllerChannel
import com.obrinor.eride.core.carmanager.channels.gatt.normative.NormativeGattFrameFactory
import com.obrinor.eride.domain.model.EBike

object GattFactories {
    /**
     * The factory is created on first use, and every frameFactory call returns that same instance.
     */
    private val PAI_FRAME_FACTORY by lazy {
        NormativeGattFrameFactory()
    }

    fun frameFactory(): GattFrameFactory = PAI_FRAME_FACTORY

    fun createChannel(
        car: EBike,
        messageHandler: CarMessageHandler
    ): NormativeGattControllerChannel {
        return NormativeGattControllerChannel(car, messageHandler)
    }

    fun createNavigationProjector(
        car: EBike,
        messageHandler: CarMessageHandler
    ): NormativeGattControllerChannel {
        // This is the same construction as createChannel except that true is passed as the third
        // argument.
        return NormativeGattControllerChannel(car, messageHandler, true)
    }
}
