package com.obrinor.eride.core.carmanager.channels.gatt.service

/**
 * GATT 的通道设计（每一个 GATT 通道均有且只有两个）
 */
interface GattService : GattUUIDProvider {

    /**
     * 接收 GATT 通道的 [Characteristic]
     */
    val readable: Characteristic

    /**
     * 发送 GATT 通道的 [Characteristic]
     */
    val writeable: Characteristic

}
