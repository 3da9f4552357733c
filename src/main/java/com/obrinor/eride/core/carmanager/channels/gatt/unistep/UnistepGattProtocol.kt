/*
 * Binds a GATT service to a one-byte protocol code, passed to GattProtocol as a single-element
 * array together with false and GattFactories.frameFactory().
 */
package com.obrinor.eride.core.carmanager.channels.gatt.unistep

import com.obrinor.eride.core.carmanager.channels.gatt.GattFactories
import com.obrinor.eride.core.carmanager.channels.gatt.protocol.GattProtocol
import com.obrinor.eride.core.carmanager.channels.gatt.service.GattService

abstract class UnistepGattProtocol(service: GattService, code: Byte) :
    GattProtocol(service, byteArrayOf(code), false, GattFactories.frameFactory())
