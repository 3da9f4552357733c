/*
 * Wraps raw PCM bytes in a 44-byte WAV header (RIFF, fmt and data chunks) and writes the header
 * followed by the samples to a file. Every header field comes from the constructor's sample rate
 * and sample width and from the chosen channel count. Any exception is printed and turned into a
 * false result, so callers check the Boolean instead of catching.
 */
package com.obrinor.eride.widget.audioclipper.clipper

import java.io.File
import java.io.FileOutputStream

/**
 * WAV 封装器
 *
 *
 */
internal class BellWriter(
        /**
         * 采样率
         */
        val sampleRate: Int,
        /**
         * 声道数
         */
        val channelCount: Int,
        /**
         * 采样位数对应的字节数 8bit-1, 16bit-2
         */
        val sampleBytes: Int
) {

    fun writeToWav(
            pcmData: ByteArray,
            outputFile: File,
            compressChannels: Boolean
    ): Boolean {
        // This choice changes only the channel field and the derived rates in the header. pcmData
        // is written as given, so the caller must already supply it in that channel layout.
        val channels: Int =
                if (compressChannels) 1
                else channelCount

        try {
            // The RIFF size counts everything after its own 8-byte preamble: 36 header bytes plus
            // the data. For example, 1000 PCM bytes give 1036, in a 1044-byte file.
            val totalByteLen = pcmData.size + 36
            // For example, 44100 Hz with 2 channels of 2 bytes each gives 176400 bytes per second.
            val bytesPerSecond = sampleRate * channels * sampleBytes

            FileOutputStream(outputFile).use { stream -> stream.apply {
                // Multi-byte fields are written least significant byte first, each masked to one
                // byte after shifting.
                write(byteArrayOf(
                        0x52, 0x49, 0x46, 0x46, // RIFF
                        (totalByteLen and 0xff).toByte(),
                        (totalByteLen shr 8 and 0xff).toByte(),
                        (totalByteLen shr 16 and 0xff).toByte(),
                        (totalByteLen shr 24 and 0xff).toByte(),
                        0x57, 0x41, 0x56, 0x45,             // WAVE
                        0x66, 0x6d, 0x74, 0x20,             // fmt
                        0x10, 0x00, 0x00, 0x00,             // fmt 块长度
                        0x01, 0x00,                         // 编码方式
                        channels.toByte(), 0x00,            // 声道数
                        (sampleRate shr 0 and 0xff).toByte(),
                        (sampleRate shr 8 and 0xff).toByte(),
                        (sampleRate shr 16 and 0xff).toByte(),
                        (sampleRate shr 24 and 0xff).toByte(),
                        (bytesPerSecond shr 0 and 0xff).toByte(),
                        (bytesPerSecond shr 8 and 0xff).toByte(),
                        (bytesPerSecond shr 16 and 0xff).toByte(),
                        (bytesPerSecond shr 24 and 0xff).toByte(),
                        (channels * sampleBytes).toByte(), 0x00, // 一个采样点的所有声道数据字节
                        (sampleBytes * 8).toByte(), 0x00,        // 一个采样点中一个声道占有的位数
                        0x64, 0x61, 0x74, 0x61,                // data
                        (pcmData.size and 0xff).toByte(),
                        (pcmData.size shr 8 and 0xff).toByte(),
                        (pcmData.size shr 16 and 0xff).toByte(),
                        (pcmData.size shr 24 and 0xff).toByte()
                ))
                write(pcmData)
                close()
            } }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

}
