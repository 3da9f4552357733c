/*
 * Defines how frames for a protocol are built and parsed. An implementation supplies the header
 * byte and an optional footer byte, and creates whole frames or numbered pieces from content. It
 * also turns received bytes back into a frame, maps a hex control code to its protocol, and drops
 * cached pieces for a given protocol.
 */
package com.obrinor.eride.core.carmanager.channels.gatt.fram

import com.obrinor.eride.core.carmanager.channels.gatt.protocol.GattProtocol

/**
 * 帧工厂、用于收发数据时的拆帧、构建
 */
interface GattFrameFactory {

    val header: Byte

    val footer: Byte?

    /**
     * 根据 [protocol]、[total]总帧数、[current]当前帧下标、[content]帧内容生成对应的帧
     */
    fun create(protocol: GattProtocol, total: Short, current: Short, content: ByteArray): GattFrame

    /** 根据 [protocol]、[content]帧内容生成对应的帧 */
    fun create(protocol: GattProtocol, content: ByteArray = byteArrayOf()): GattFrame

    /** 根据 [protocol]、可变参数 [content]帧内容生成对应的帧 */
    fun createBy(protocol: GattProtocol, vararg content: Byte) = create(protocol, content)

    /** 从发过来的数据中，得到帧 */
    fun from(frameData: ByteArray): GattFrame?

    /** 根据数据帧的控制指令位解析其所代表的协议 */
    fun parseProtocolByHex(protocol: String): GattProtocol?

    /**
     * 清除 [protocol] 对应的帧缓存
     */
    fun clearFrameCacheByProtocol(protocol: GattProtocol)

}
