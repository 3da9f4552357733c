/*
 * Looks up a protocol singleton by hex code among the object declarations nested inside the given
 * protocol class.
 */
@file:JvmName("GattProtocolKt")

package com.obrinor.eride.core.carmanager.channels.gatt.protocol

import kotlin.reflect.KClass

/**
 * 通过协议码获取 GATT 协议
 * @param protocolHex 16进制的协议码
 * @return 该16进制码对应的协议，如果不存在则返回空
 */
fun <T : GattProtocol> KClass<T>.codeOf(protocolHex: String): GattProtocol? {
    return this.nestedClasses.mapNotNull { it.objectInstance as? GattProtocol }
        .firstOrNull { it.getHexCode() == protocolHex }
}
