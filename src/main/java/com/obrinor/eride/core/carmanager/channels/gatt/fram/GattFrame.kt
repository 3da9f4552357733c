/*
 * Defines a frame of bytes sent or received over a GATT connection, with helpers that read typed
 * values out of its content at a byte offset. Implementations supply the protocol, content and
 * write; every reader checks that the start index lies inside content and otherwise falls
 * back to a default or null. The companion holds the shared size limits used when content is split
 * into pieces.
 */
package com.obrinor.eride.core.carmanager.channels.gatt.fram

import android.bluetooth.BluetoothGatt
import com.obrinor.eride.core.carmanager.channels.gatt.protocol.GattProtocol
import com.obrinor.eride.domain.toHex
import java.nio.charset.Charset

interface GattFrame {

    companion object {

        // 帧内容最大长度（字节）：最大480个byte
        internal var maxFrameLength: Int = 480
            set(value) {
                // Values above 480 are capped: setting 600 leaves 480, while setting 200 keeps
                // 200, and singleFrameContentLength follows as 467 or 187.
                field = if (value >= 480) 480 else value
            }

        // 可分割帧单帧帧内容（字节）
        internal val singleFrameContentLength: Int
            get() = maxFrameLength - 13

        // 写入错误重试次数
        const val MAX_FAILED_COUNT = 5

    }

    // 所属协议
    val protocol: GattProtocol

    // 发送失败次数
    val writeFailedCount: Int

    // 帧内容
    val content: ByteArray

    /**
     * 发送（写入）帧
     */
    @Throws(InterruptedException::class)
    fun write(gatt: BluetoothGatt, encryptBlock: ((ByteArray) -> ByteArray)? = null): Boolean

    /**
     * 获取Byte内容
     */
    fun getContentByte(index: Int, defValue: Byte = -1): Byte {
        return if (indexOfContentAvailable(index)) {
            content[index]
        } else defValue
    }

    /**
     * 获取整数内容
     */
    fun getContentInt(index: Int, length: Int = 1, defValue: Int = -1): Int {
        return if (indexOfContentAvailable(index) && index + length <= content.size) {
            // Bytes are combined big-endian by toInt, so content 0x01 0x02 read at that index with
            // length 2 gives 258.
            content.copyOfRange(index, index + length)
                .toInt()
        } else defValue
    }

    /**
     * 获取长整型型内容
     */
    fun getContentLong(index: Int, length: Int = 1, defValue: Long = -1L): Long {
        return if (indexOfContentAvailable(index) && index + length <= content.size) {
            content.copyOfRange(index, index + length)
                .toLong()
        } else defValue
    }

    /**
     * 获取字符串内容
     */
    fun getContentString(
        index: Int,
        length: Int = 1,
        charset: Charset = Charsets.UTF_8
    ): String? {
        var newLength = length
        // 防止内容截取越界
        if (index + newLength > content.size) {
            // Clamps the length to what remains: with 10 bytes of content, index 8 and length 5
            // become length 2; an index at or past the end makes newLength zero or negative and
            // the result is null.
            newLength = content.size - index
        }
        return if (indexOfContentAvailable(index) && newLength > 0) {

            content.copyOfRange(index, index + newLength)
                .let { byteArray ->
                    // 如果有00，以00结尾
                    if (byteArray.indexOf(0) >= 0) {
                        // The text stops at the first zero byte, so trailing zero padding is
                        // dropped from the string.
                        byteArray.copyOfRange(
                            0,
                            byteArray.indexOf(0)
                        )
                    } else byteArray
                }
                .run {
                    String(this, charset)
                }
        } else null

    }

    /**
     * 获取字符串内容：从传入的index开始，直到此帧内容末尾
     */
    fun getContentEndString(index: Int, charset: Charset = Charset.forName("GBK")): String? {
        // Unlike getContentString, this defaults to GBK rather than UTF-8.
        return getContentString(index, content.size - index, charset)
    }

    /**
     * 获取hex内容
     */
    fun getContentHex(index: Int, length: Int = 1): String? {
        return if (indexOfContentAvailable(index) && index + length <= content.size) {
            content.copyOfRange(index, index + length)
                .toHex()
        } else null
    }

    /**
     * 获取Boolean
     */
    fun getContentBoolean(index: Int = 0): Boolean {
        return if (indexOfContentAvailable(index)) {
            content[index] != 0.toByte()
        } else false
    }

    /**
     * 判断 索引是否可用
     */
    fun indexOfContentAvailable(index: Int): Boolean {
        return index in 0 until content.size
    }

}
