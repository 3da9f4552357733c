/*
 * Streams a firmware image to the device in fixed-size numbered frames, then waits for the device
 * to reboot and checks its new version. doOtaUpgrade reads the stream and joins short reads into
 * full frames. It runs a CRC32 over every chunk and sends each frame synchronously, stopping when
 * the reply status is not 1 or the data runs out. On success it posts MESSAGE_WHAT_UPGRADE_DONE
 * through job, and handleJob turns that into the Rebooting state, animated progress and a reboot
 * timeout. notifyGattLogin cancels the timeout and the animation and compares the reported version
 * with the target.
 */
package com.obrinor.eride.core.carmanager.channels.gatt.normative

import android.animation.ValueAnimator
import android.os.Message
import android.view.animation.DecelerateInterpolator
import com.kelin.logger.Logger
import com.obrinor.eride.R
import com.obrinor.eride.core.carmanager.channels.gatt.exchanger.GattFrameExchanger
import com.obrinor.eride.core.carmanager.channels.gatt.fram.GattFrame
import com.obrinor.eride.core.carmanager.channels.gatt.fram.GattFrameFactory
import com.obrinor.eride.core.carmanager.createApiException
import com.obrinor.eride.core.carmanager.ota.GattOtaManager
import com.obrinor.eride.domain.model.FirmwareInfo
import com.obrinor.eride.domain.model.OtaState
import com.obrinor.eride.domain.toByteArray
import com.obrinor.eride.domain.toHex
import com.obrinor.eride.util.getString
import java.io.InputStream
import java.util.zip.CRC32

/**
 * @description : 中控升级管理类
 */
class NormativeGattOtaManager(
    sn: String,
    frameFactory: GattFrameFactory,
    exchanger: GattFrameExchanger?
) : GattOtaManager(sn, frameFactory, exchanger) {
    companion object {
        private const val TAG = "NormativeGattOtaManager"

        /**
         * 【Message.what】升级完成，等待设备重启
         */
        private const val MESSAGE_WHAT_UPGRADE_DONE = 0x0201

        /**
         * 【Message.what】设备重启超时
         */
        private const val MESSAGE_WHAT_REBOOT_FAILED = 0x0202
    }

    /**
     * Animates progress while the device reboots; kept in a field so notifyGattLogin can cancel it
     * once the device logs in again.
     */
    private var rebootAnimator: ValueAnimator? = null
    override fun handleJob(msg: Message) {
        super.handleJob(msg)
        when (msg.what) {
            MESSAGE_WHAT_UPGRADE_DONE -> {
                // obj is the expected reboot time in milliseconds, posted by doOtaUpgrade (the
                // reply's seconds times 1000, or 10000 by default).
                val duration = msg.obj as Long
                Logger.system(TAG)?.i("等待中控重启，预计耗时：${duration}毫秒。")
                handUpgradeStateChanged(OtaState.Rebooting)
                // Progress stops at 99 so that 100 is reported only after notifyGattLogin has
                // confirmed the version.
                rebootAnimator = ValueAnimator.ofFloat(0f, 99f).apply {
                    this.duration = duration
                    interpolator = DecelerateInterpolator()
                    addUpdateListener {
                        val percent = it.animatedValue as Float
                        dispatchProgress(percent.toDouble())
                    }
                    start()
                }
                // The timeout check runs 15 s after the expected reboot time, e.g. a 10000 ms wait
                // gives a check at 25000 ms; notifyGattLogin removes it.
                job.doJobDelay(duration + 15 * 1000, MESSAGE_WHAT_REBOOT_FAILED)
            }
            MESSAGE_WHAT_REBOOT_FAILED -> {
                Logger.system(TAG)?.i("重启超时：${getLastState()?.state?.code}|${getLastState()}")
                // Fails only if the state is still Rebooting, so a timeout arriving after the
                // state has moved on has no effect.
                if (getLastState()?.state == OtaState.Rebooting) {
                    onUpgradeFailed(createApiException(getString(R.string.device_reboot_failed)))
                }
            }
        }
    }

    /**
     * The request carries the stream length bytes followed by the CRC32 bytes.
     */
    override fun generateUpgradeFrame(firmware: FirmwareInfo): GattFrame {
        return frameFactory.create(
            protocol = NormativeGattService.OTA.Protocol.Request,
            content = firmware.streamLength.toByteArray() + firmware.crc32.toByteArray()
        )
    }

    /**
     * 校验下载的固件文件长度是否过大，因为分包升级的协议中，索引是一个Short类型，按照65535计算，因此按照
     * 每次最多发送[GattFrame.singleFrameContentLength]字节的数据计算，占用了分包索引后，固件的最大文件长度应为[65535 * [GattFrame.singleFrameContentLength]]
     *
     * @return true表示长度过大，需要验证失败；false则长度合法。
     */
    override fun verifyFirmwareTooLarge(firmwareLength: Int): Boolean {
        // Ceiling division: with a frame length of 100, a length of 250 needs (250+99)/100 = 3
        // frames.
        val count =
            (firmwareLength + GattFrame.singleFrameContentLength - 1) / GattFrame.singleFrameContentLength
        return count > 65535
    }

    override fun doOtaUpgrade(
        dataSource: InputStream,
        contentLength: Long,
        sourceCrc32: Int,
        exchanger: GattFrameExchanger
    ) {
        var startIndex: Short = 0
        val totalCount: Short = ((contentLength + GattFrame.singleFrameContentLength - 1) / GattFrame.singleFrameContentLength).toShort()
        var buffer = ByteArray(GattFrame.singleFrameContentLength)
        // Holds bytes from short reads until they add up to a full frame.
        val fillBuffer = mutableListOf<Byte>()
        var readOffset: Long = 0
        val crc32Calculator = CRC32()
        var read: Int
        var response: GattFrame? = null
        var state = 0
        while (dataSource.read(buffer).also { read = it } != -1) {
            Logger.system(TAG)?.i("升级中：read=$read")
            // Trims the array to the bytes actually read so the CRC and the frame cover only real
            // data.
            if (read != buffer.size) {
                buffer = buffer.copyOfRange(0, read)
            }
            readOffset += read.toLong()
            // On a short read before the end of data, the bytes are stashed and the next buffer is
            // sized to the gap. E.g. with 100-byte frames, a read of 60 makes the next buffer 40
            // bytes.
            if (read + fillBuffer.size < GattFrame.singleFrameContentLength && readOffset < contentLength) {
                fillBuffer.addAll(buffer.toTypedArray())
                buffer = ByteArray(GattFrame.singleFrameContentLength - fillBuffer.size)
                Logger.system(TAG)?.i("数据不够${GattFrame.singleFrameContentLength}，newBuffer.size=${buffer.size} | poolSize=${fillBuffer.size}")
                continue
            } else if (fillBuffer.isNotEmpty()) {
                //缓冲区有积压的残留数据，需要预先拼接到本次要发送的数据里
                buffer = fillBuffer.toByteArray() + buffer
            }
            fillBuffer.clear()
            val inputBuffer = ByteArray(GattFrame.singleFrameContentLength)
            // The CRC is updated over each chunk in order, so at the last frame it covers the
            // whole image.
            crc32Calculator.update(buffer)
            startIndex++
            when {
                // The CRC is compared only at the last frame; a mismatch aborts before that frame
                // is sent.
                startIndex == totalCount && crc32Calculator.value.toInt() != sourceCrc32 -> {
                    Logger.system(TAG)?.e("升级失败，固件损坏：frame=$startIndex/$totalCount | length=$readOffset/$contentLength | CRC32=${crc32Calculator.value.toInt().toHex()}/${sourceCrc32.toHex()}")
                    onUpgradeFailed(createApiException(getString(R.string.ota_failed_firmware_error)))
                    return
                }
                else -> {
                    Logger.system(TAG)?.i("升级中：frame=$startIndex/$totalCount | length=$readOffset/$contentLength | CRC32=${crc32Calculator.value.toInt().toHex()}/${sourceCrc32.toHex()}")
                    response = exchanger.sendFrameSync(frameFactory.create(NormativeGattService.OTA.Protocol.Transmit, totalCount, startIndex, buffer))
                    Logger.system(TAG)?.i("已发送数据：${buffer.toHex()}}")
                    // Status sits at content offset 0: 1 means continue, and any other value ends
                    // the loop.
                    state = response.getContentInt(0)
                    if (state != 1 || readOffset >= contentLength) {
                        break
                    }
                    dispatchProgress(readOffset * 1.0 / contentLength * 100)
                    // Restores a full-length buffer because the previous one may have been
                    // shortened by a partial read.
                    buffer = inputBuffer //重新赋值为完整长度的Buffer，避免上一次缓冲池残留非[GattFrame.singleFrameContentLength]长度的Buffer。
                }
            }
        }
        // 数据源已读完但未经 break 退出时，按固件不完整处理
        if (read == -1) {
            // Leaving the loop through end of stream rather than break means the image is
            // incomplete, so the upgrade fails.
            Logger.system(TAG)?.e("升级失败，数据不完整：frame=$startIndex/$totalCount | length=$readOffset/$contentLength")
            onUpgradeFailed(createApiException(getString(R.string.ota_failed_firmware_error)))
            return
        }
        // Success needs status 2 and every byte sent; otherwise the error text is read from
        // content offset 1 onward.
        if (state != 2 || readOffset != contentLength) {
            val errorMessage = response!!.getContentEndString(1)
            onUpgradeFailed(
                createApiException(errorMessage ?: getString(R.string.unknown_failed))
            )
            return
        }
        dispatchProgress(100.0)
        var time = 10 * 1000L
        try {
            // The reply gives the reboot time in seconds at offset 1. A value of zero or less, or
            // a parse exception, leaves the 10 s default.
            time = response!!.getContentLong(1) * 1000
            if(time<=0){
                time = 10 * 1000L
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Logger.system(TAG)?.i("推流完成，准备等待中控重启，预计耗时：${time}毫秒。")
        // After 500 ms, handleJob receives MESSAGE_WHAT_UPGRADE_DONE with the time as obj.
        job.doJobDelay(500, MESSAGE_WHAT_UPGRADE_DONE, time)
    }

    override fun notifyGattLogin(version: String) {
        Logger.system(TAG)?.i("中控重启成功，当前版本：${version}")
        // The timeout and the animator are stopped before the verdict so neither can report
        // afterwards.
        job.removeJob(MESSAGE_WHAT_REBOOT_FAILED)
        rebootAnimator?.cancel()
        rebootAnimator = null
        // Only an exact match with the target version counts as success; a null firmwareVersion
        // always fails.
        if (version == getFirmwareVersion()?.targetVersion) {
            Logger.system(TAG)?.i("版本校验成功")
            dispatchProgress(100.0)
            dispatchSuccess()
            stopUpgrade()
        } else {
            Logger.system(TAG)?.e("版本校验失败：当前=$version|目标=${getFirmwareVersion()?.targetVersion}")
            onUpgradeFailed(createApiException(getString(R.string.device_flash_failed)))
        }
    }
}
