/*
 * Collects the pieces of one split frame by index and, once as many distinct indices as frameCount
 * have arrived, joins them in index order and builds the original frame through the protocol's
 * frame factory. The constructor stores the first piece; later pieces go through update, which
 * returns null until the last piece lands.
 */
package com.obrinor.eride.core.carmanager.channels.gatt.fram

import com.kelin.logger.Logger
import com.obrinor.eride.core.carmanager.channels.gatt.protocol.GattProtocol

/**
 * 可拆分帧，等待所有单元帧都到达后拼接并返回原帧
 */
internal class DivisibleFrame(
    val id: String,
    internal val protocol: GattProtocol,
    init: ByteArray,
    private val frameCount: Short,
    frameIndex: Short
) {

    // 所有单元帧的内容（分割内容，非原帧内容）
    private val received: HashMap<Short, ByteArray> = hashMapOf()

    init {
        update(init, frameIndex)
    }

    fun update(data: ByteArray, frameIndex: Short): GattFrame? {

        // put returns null only for a new index; a repeated index replaces the stored bytes but
        // neither logs nor counts toward completion, and the call returns null.
        if (received.put(frameIndex, data) == null) {

            Logger.system("DivisibleGattFrame")?.d(
                "多帧拼包：" +
                        "id=$id | frameHasCode=${hashCode()} | total=$frameCount" +
                        " | index=$frameIndex | received=${received.size}"
            )

            // Example: with frameCount 3 and pieces arriving at indices 2, 0, 1, the third call
            // completes and joins the bytes as 0, 1, 2.
            if (received.size == frameCount.toInt()) {

                // 所有帧到达，拼起来得到原帧
                val content = received.entries
                    // 按照index从小到大排序
                    .sortedBy { it.key }
                    // 取出byte数组（分割内容的byte数组）
                    .map { it.value.toList() }
                    .flatten()
                    .toByteArray()

                // 创建此content的原内容对应的帧对象
                val newFrame = protocol.frameFactory.create(protocol, content)

                Logger.system("DivisibleGattFrame")?.d(
                    "多帧拼包完成:$newFrame"
                )

                return newFrame

            }

        }
        return null
    }

}
