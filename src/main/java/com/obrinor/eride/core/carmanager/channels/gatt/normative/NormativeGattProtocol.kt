package com.obrinor.eride.core.carmanager.channels.gatt.normative

import com.obrinor.eride.core.carmanager.channels.gatt.GattFactories
import com.obrinor.eride.core.carmanager.channels.gatt.protocol.GattProtocol
import com.obrinor.eride.core.carmanager.channels.gatt.service.GattService
import com.obrinor.eride.domain.toByteArray

/**
 * 标准协议蓝牙协议
 **/
abstract class NormativeGattProtocol(service: GattService,
                                              code: Short,
                                              isSecurely: Boolean)
    : GattProtocol(service, code.toByteArray(), isSecurely = isSecurely, frameFactory = GattFactories.frameFactory())
