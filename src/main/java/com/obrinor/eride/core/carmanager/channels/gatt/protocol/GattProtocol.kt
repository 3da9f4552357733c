/*
 * Bundles one GATT command: its target service, raw payload, whether it must go securely, and its
 * frame factory; subclasses define concrete reads and writes.
 */
package com.obrinor.eride.core.carmanager.channels.gatt.protocol

import com.obrinor.eride.core.carmanager.channels.gatt.fram.GattFrameFactory
import com.obrinor.eride.core.carmanager.channels.gatt.service.GattService
import com.obrinor.eride.domain.toHex

/**
 * Desc: GATT read and write protocols.
 */
abstract class GattProtocol(
    val service: GattService,
    val commandData: ByteArray,
    val isSecurely: Boolean,
    val frameFactory: GattFrameFactory
) {

    /**
     * Renders the payload through the toHex extension.
     */
    fun getHexCode() = commandData.toHex()

}
