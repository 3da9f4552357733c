/*
 * Builds and parses Unistep frames, which are always whole single frames. Outgoing frames are laid
 * out as two fixed header bytes, the command bytes, a one-byte content length, then the content.
 * Incoming frames are matched by the byte at index 2 and keep everything from index 4 onward as
 * content. Nothing is cached, so the paged create only checks content size and clearing the cache
 * does nothing.
 */
package com.obrinor.eride.core.carmanager.channels.gatt.unistep

import android.bluetooth.BluetoothGatt
import android.os.DeadObjectException

import com.kelin.logger.Logger
import com.obrinor.eride.core.carmanager.channels.gatt.fram.GattFrame
import com.obrinor.eride.core.carmanager.channels.gatt.fram.GattFrameFactory
import com.obrinor.eride.core.carmanager.channels.gatt.fram.getWriteable
import com.obrinor.eride.core.carmanager.channels.gatt.protocol.GattProtocol
import com.obrinor.eride.core.carmanager.channels.gatt.protocol.codeOf
import com.obrinor.eride.domain.toHex

/**
 * UNISTEP 设备协议帧工厂，用于对字节帧进行解析
 */
internal class UnistepGattFrameFactory : GattFrameFactory {

    companion object {

        const val HEADER: Byte = 0xAA.toByte()

        private const val TAG = "UnistepGattFrameFactory"

    }

    override val header: Byte = HEADER

    override val footer: Byte? = null

    override fun create(protocol: GattProtocol, content: ByteArray): GattFrame {
        return WholeGattFrame(protocol, content)
    }

    override fun create(
        protocol: GattProtocol,
        total: Short,
        current: Short,
        content: ByteArray
    ): GattFrame {
        if (content.isEmpty()) {
            throw IllegalArgumentException("The content must not be empty!")
        }
        // Content must be 1 to singleFrameContentLength bytes long; total and current are ignored
        // because the frame is always whole.
        if (content.size > GattFrame.singleFrameContentLength) {
            throw IllegalArgumentException("The content size to large : size=${content.size}!")
        }
        return WholeGattFrame(protocol, content)
    }

    override fun from(frameData: ByteArray): GattFrame? {
        // Only one byte is read as the code, so only protocols whose hexCode is a single byte can
        // match; an unknown code yields null.
        val protocol = parseProtocolByHex(getFrameProtocolBytes(frameData).toHex())
            ?: return null
        return WholeGattFrame(
            protocol,
            frameData.copyOfRange(4, frameData.size)
        )
    }

    override fun clearFrameCacheByProtocol(protocol: GattProtocol) = Unit

    override fun parseProtocolByHex(protocol: String): GattProtocol? {
        return try {
            // Reflection errors are logged and turned into null, the same result as an unmatched
            // code.
            UnistepGattService.Common.Protocol::class.codeOf(protocol)
        } catch (exception: Exception) {
            Logger.system(TAG)?.e("协议匹配失败：${protocol}")
            exception.printStackTrace()
            null
        }
    }

    private fun getFrameProtocolBytes(frameData: ByteArray): ByteArray {
        return frameData.copyOfRange(2, 3)
    }

    /**
     * 二合一指令帧
     */
    private class WholeGattFrame(
        override val protocol: GattProtocol,
        override val content: ByteArray
    ) : GattFrame {

        override var writeFailedCount = 0

        private fun getFrameData(): ByteArray {
            return byteArrayOf(
                0xAA.toByte(),
                0xBB.toByte(),
                *protocol.commandData,
                content.size.toByte(),
                *content
            )
        }

        override fun write(
            gatt: BluetoothGatt,
            encryptBlock: ((ByteArray) -> ByteArray)?
        ): Boolean {
            return try {
                gatt.getWriteable(protocol)
                    ?.also {
                        // The frame bytes are set as the characteristic value before writing. A
                        // missing writeable characteristic returns false without counting a
                        // failure.
                        it.value = getFrameData()
                    }
                    ?.let {
                        gatt.writeCharacteristic(it)
                            .also { isSuccess ->
                                if (!isSuccess) {
                                    // Only writes that writeCharacteristic rejects are counted; a
                                    // DeadObjectException returns false without counting.
                                    writeFailedCount++
                                }
                            }
                    }
                    ?: false
            } catch (e: DeadObjectException) {
                false
            }
        }

        override fun toString(): String {
            return getFrameData().toHex()
        }
    }

}
