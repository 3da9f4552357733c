/*
 * Builds and parses the framed byte packets exchanged over a GATT characteristic. Outgoing content
 * goes through create, which returns either one WholeGattFrame or a MultipleFrame that cuts the
 * content into numbered WholeGattFrame parts when written. Each part is laid out as header, total
 * count, index, length, protocol command bytes, content, CRC16 and a trailing 13,10. Incoming
 * bytes go through from, which checks size, protocol and CRC16. It then returns a single frame, or
 * stores the part in a companion-level pool until update on the stored DivisibleFrame returns a
 * frame, so the pool is shared by every factory instance.
 */
package com.obrinor.eride.core.carmanager.channels.gatt.normative

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.os.DeadObjectException
import com.kelin.logger.Logger
import com.obrinor.eride.core.carmanager.channels.gatt.fram.DivisibleFrame
import com.obrinor.eride.core.carmanager.channels.gatt.fram.GattFrame
import com.obrinor.eride.core.carmanager.channels.gatt.fram.GattFrameFactory
import com.obrinor.eride.core.carmanager.channels.gatt.fram.calculateCRC16
import com.obrinor.eride.core.carmanager.channels.gatt.fram.getWriteable
import com.obrinor.eride.core.carmanager.channels.gatt.protocol.GattProtocol
import com.obrinor.eride.core.carmanager.channels.gatt.protocol.codeOf
import com.obrinor.eride.domain.toByteArray
import com.obrinor.eride.domain.toHex
import java.util.Hashtable
import kotlin.LazyThreadSafetyMode

class NormativeGattFrameFactory : GattFrameFactory {

    override val header: Byte
        get() = HEADER
    override val footer: Byte?
        get() = FOOTER

    /**
     * Content exactly singleFrameContentLength long still fits one frame; only larger content is
     * split, and the splitting happens later, inside MultipleFrame.write.
     */
    override fun create(protocol: GattProtocol, content: ByteArray): GattFrame {
        return if (content.size > GattFrame.singleFrameContentLength) {
            // 内容超过单个帧的最大值范围，需要分包发送数据。
            MultipleFrame(protocol, content)
        } else {
            WholeGattFrame(protocol, content)
        }
    }

    override fun create(protocol: GattProtocol, total: Short, current: Short, content: ByteArray): GattFrame {
        // total and current are written into the frame header exactly as given.
        if (content.isEmpty()) throw IllegalArgumentException("The content must not be empty!")
        if (content.size > GattFrame.singleFrameContentLength) throw IllegalArgumentException(
            "The content size to large : size=${content.size}, max=${GattFrame.singleFrameContentLength}!"
        )
        return WholeGattFrame(protocol, content, total, current)
    }

    /**
     * Offsets read here: 0 header, 1-2 total count, 3-4 index, 5-6 length, 7-8 protocol, 9 up to
     * size-4 content, then two CRC bytes and 13,10; the length field itself is never read back.
     */
    override fun from(frameData: ByteArray): GattFrame? {
        // 帧头、总帧数、帧索引、帧长度、协议、CRC16及结束符所需的最小长度。
        if (frameData.size < MIN_FRAME_LENGTH) {
            Logger.system(TAG)?.d("帧数据长度不足：size=${frameData.size}")
            return null
        }
        val protocol = parseProtocolByHex(getFrameProtocolBytes(frameData).toHex())
        if (protocol != null && verifyCRC16(frameData)) {
            // For a 16-byte frame this takes bytes 9 to 11, i.e. 3 content bytes, dropping CRC and
            // trailer.
            val content = frameData.copyOfRange(9, frameData.size - 4)
            val frameCount = getFrameCount(frameData)
            // A count of 0 or 1 is treated as an unsplit frame with the default count and index of
            // 1.
            return if (frameCount <= 1) {
                WholeGattFrame(protocol, content)
            } else {
                val frameIndex = getFrameIndex(frameData)
                if (frameIndex < 1 || frameIndex > frameCount) {
                    Logger.system(TAG)?.d("帧索引无效：index=$frameIndex | count=$frameCount")
                    return null
                }
                // The key holds header, count bytes and protocol bytes but not the index, so every
                // part of one message maps to the same pool entry.
                val frameId = calculatePartFrameId(frameData)
                val partFrame = partFramePool[frameId]
                // Whichever part arrives first, whatever its index, creates the entry, and from
                // returns null while waiting for the rest.
                if (partFrame == null) {
                    val divisibleFrame =
                        DivisibleFrame(frameId, protocol, content, frameCount, frameIndex)
                    partFramePool[frameId] = divisibleFrame
                    null
                } else {
                    // A non-null result ends the message; removing the entry lets the next message
                    // with the same key start a new DivisibleFrame.
                    partFrame.update(content, frameIndex)
                        ?.apply { partFramePool.remove(frameId) }
                }
            }
        }
        return null
    }

    override fun clearFrameCacheByProtocol(protocol: GattProtocol) {
        // Checking the flag avoids forcing the lazy pool into existence just to clear it.
        if (hasPartFramePool) {
            // Every entry whose protocol matches is removed.
            partFramePool.values.removeAll { it.protocol == protocol }
        }
    }

    override fun parseProtocolByHex(protocol: String): GattProtocol? {
        return try {
            // Lookup order is Auth, then Controller, then OTA; the first table that knows the hex
            // code wins, and any exception yields null after logging.
            NormativeGattService.Auth.Protocol::class.codeOf(protocol)
                ?: NormativeGattService.Controller.Protocol::class.codeOf(protocol)
                ?: NormativeGattService.OTA.Protocol::class.codeOf(protocol)
        } catch (e: Exception) {
            Logger.system(TAG)?.e("协议匹配失败：$protocol")
            e.printStackTrace()
            null
        }
    }

    /**
     * 从帧数据中获取总帧数（帧数）。
     * @param frameData Gatt发送的帧数据。
     */
    private fun getFrameCount(frameData: ByteArray) = (((frameData[1].toInt() and 0xFF) shl 8) or (frameData[2].toInt() and 0xFF)).toShort()

    /**
     * 验证CRC16校验码是否一致。
     * @param frameData 接收到的完整帧数据。
     */
    private fun verifyCRC16(frameData: ByteArray): Boolean {
        // 计算当前数据CRC16，byteArrayOf(13, 10)用以填补校验数据的特殊字节。
        val localCRC16 = byteArrayOf(
            *frameData.copyOfRange(0, frameData.size - 4),
            13,
            10
        ).calculateCRC16().toHex()
        // The sender hashed everything before the CRC plus 13,10, so the local CRC is recomputed
        // over those same bytes and both are compared as hex strings.
        val remoteCRC16 = frameData.copyOfRange(frameData.size - 4, frameData.size - 2).toHex()
        return (localCRC16 == remoteCRC16).also {
            if (!it) {
                Logger.system(TAG)?.d("CRC16校验失败：local=$localCRC16 | remote=$remoteCRC16")
            }
        }
    }

    /**
     * 从帧数据中获取创建子帧唯一id所需的特征数据。
     * @param frameData Gatt发送的帧数据。
     */
    private fun calculatePartFrameId(frameData: ByteArray) = byteArrayOf(*frameData.copyOfRange(0, 3), *getFrameProtocolBytes(frameData)).toHex()

    /**
     * Bytes 7-8 serve both to look up the protocol and to build the part key.
     */
    private fun getFrameProtocolBytes(frameData: ByteArray) = frameData.copyOfRange(7, 9)

    /**
     * 从帧数据中获取当前子帧在完整数据包的索引（帧数）。
     * @param frameData Gatt发送的子帧数据。
     */
    private fun getFrameIndex(frameData: ByteArray) = (((frameData[3].toInt() and 0xFF) shl 8) or (frameData[4].toInt() and 0xFF)).toShort()

    private class WholeGattFrame(
        override val protocol: GattProtocol,
        override val content: ByteArray,
        private val frameCount: Short = 1,
        private val frameIndex: Short = 1
    ) : GattFrame {

        // Incremented only when writeCharacteristic returns false, not when no writeable
        // characteristic exists or a DeadObjectException is caught.
        override var writeFailedCount: Int = 0

        override fun write(gatt: BluetoothGatt, encryptBlock: ((ByteArray) -> ByteArray)?): Boolean {
            val characteristic = gatt.getWriteable(protocol) ?: return false
            // Encryption, when applied, covers the whole assembled frame including header and CRC,
            // and only for protocols marked isSecurely with a block supplied.
            characteristic.value = getFrameData().let {
                if (protocol.isSecurely && encryptBlock != null) {
                    encryptBlock.invoke(it)
                } else {
                    it
                }
            }
            // With no-response writes, true from writeCharacteristic means the write was started,
            // not acknowledged by the device.
            characteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
            return try {
                gatt.writeCharacteristic(characteristic).also {
                    if (!it) writeFailedCount++
                }
            } catch (ignore: DeadObjectException) {
                false
            }
        }

        override fun toString(): String {
            return getFrameData().toHex()
        }

        /**
         * Get the complete frame data。
         */
        private fun getFrameData(): ByteArray {
            return ArrayList<Byte>().also { l ->
                l.add(HEADER)
                l.addAll(frameCount.toByteArray().toTypedArray())
                l.addAll(frameIndex.toByteArray().toTypedArray())
                l.addAll(protocol.commandData.toTypedArray())
                l.addAll(content.toTypedArray())
                // Before the length goes in, the list holds 1+2+2+command+content+2 bytes; adding
                // 4 covers the length and CRC bytes still to come, e.g. 2 command and 3 content
                // bytes give 12+4=16, the final frame size.
                l.addAll(arrayOf(13, 10))
                // 帧长度写在帧头、总帧数和帧索引之后。
                l.addAll(5, (l.size + 4).toShort().toByteArray().toList())
                // The CRC is taken over everything so far, trailer included, then inserted just
                // before the 13,10, matching verifyCRC16.
                l.addAll(l.size - 2, l.calculateCRC16())
            }.toByteArray()
        }

    }

    private class MultipleFrame(
        override val protocol: GattProtocol,
        override val content: ByteArray
    ) : GattFrame {

        override var writeFailedCount: Int = 0

        override fun write(gatt: BluetoothGatt, encryptBlock: ((ByteArray) -> ByteArray)?): Boolean {
            return getFrames().let {
                // A message needing more than three parts is refused outright and counts as one
                // failure.
                if (it.size > 3) {
                    Logger.system(TAG)?.e("数据过大，请变更协议。frames.size=${it.size}")
                    false
                } else {
                    // all stops at the first failing part; parts already written are not undone.
                    it.all { f ->
                        f.write(gatt, encryptBlock).also { r ->
                            if (r && f !== it.last()) {
                                // After each successful part except the last, the calling thread
                                // blocks for 50 ms before the next write.
                                Thread.sleep(50L)
                            }
                        }
                    }
                }
            }.also {
                // The parts' own counters are discarded because getFrames builds fresh
                // WholeGattFrame objects on every call.
                if (!it) writeFailedCount++
            }
        }

        override fun toString(): String {
            // Renders the whole content as one frame with count 1 and index 1, not the parts
            // actually sent.
            return getFrameData().toHex()
        }

        private fun getFrames(): List<GattFrame> {
            // Ceiling division: with a limit L and 2L+1 content bytes, count is (2L+1+L-1)/L = 3,
            // giving parts of L, L and 1 bytes.
            return mutableListOf<GattFrame>().also { l ->
                // 总帧数
                var count = (
                        content.size +
                                GattFrame.singleFrameContentLength -
                                1
                        ) / GattFrame.singleFrameContentLength
                // 帧索引
                var index = 0
                // i steps through 0, L, 2L and so on; index counts from 1, and end is clamped so
                // the last part takes the remainder.
                for (i in content.indices step GattFrame.singleFrameContentLength) {
                    ++index
                    var end = i + GattFrame.singleFrameContentLength
                    if (end > content.size) {
                        end = content.size
                    }
                    l.add(WholeGattFrame(protocol, content.copyOfRange(i, end), count.toShort(), index.toShort()))
                }
            }
        }

        /** Get the complete frame data。 */
        private fun getFrameData(): ByteArray {
            return ArrayList<Byte>().also { l ->
                l.add(HEADER)
                l.addAll(1.toShort().toByteArray().toTypedArray())
                l.addAll(1.toShort().toByteArray().toTypedArray())
                l.addAll(protocol.commandData.toTypedArray())
                l.addAll(content.toTypedArray())
                l.addAll(arrayOf(13, 10))
                // 帧长度写在帧头、总帧数和帧索引之后。
                l.addAll(5, (l.size + 4).toShort().toByteArray().toList())
                l.addAll(l.size - 2, l.calculateCRC16())
            }.toByteArray()
        }

    }

    companion object {

        private const val TAG = "NormativeGattFrameFactory"

        /**
         * Nine fixed leading bytes plus two CRC and two trailer bytes, i.e. a frame with empty
         * content.
         */
        private const val MIN_FRAME_LENGTH = 13

        const val HEADER: Byte = -2
        /**
         * FOOTER equals the final byte of the 13,10 trailer every frame ends with.
         */
        const val FOOTER: Byte = 10

        private var hasPartFramePool = false
        /**
         * Hashtable synchronizes each single call; setting hasPartFramePool inside the initializer
         * records that the pool now exists.
         */
        private val partFramePool by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            hasPartFramePool = true
            Hashtable<String, DivisibleFrame>()
        }

    }

}
