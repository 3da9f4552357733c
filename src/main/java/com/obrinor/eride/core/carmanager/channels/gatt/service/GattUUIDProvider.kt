package com.obrinor.eride.core.carmanager.channels.gatt.service

import java.util.UUID

/**
 * GATT 对象的 UUID 基类提供函数
 */
interface GattUUIDProvider {

    /**
     * 使用 4 位表示的，用于构建完整 UUID 的关键内容
     */
    val uuidShort: String

    /**
     * UUID ，用于读取 / 写入 GATT 数据的 UUID
     */
    val uuid: UUID get() = UUID.fromString("0000${uuidShort}-0000-1000-8000-00805f9b34fb")

}
