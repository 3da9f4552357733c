/*
 * Downloads a file over HTTP and forwards it to a connected device frame by frame, checking the
 * file's CRC32 along the way. `start` performs the request and opens the body stream, then hands
 * the stream to `doSoundTransmit`. That loop fills fixed-size frames, passes each one to the
 * caller's `frameCreator`, and reads the device's reply to decide whether to continue, finish or
 * fail. Progress percentages and errors go to the emitter. `isTransmitting` is shared through the
 * companion object and is true only while `start` runs.
 */
package com.obrinor.eride.core.carmanager.channels

import com.kelin.logger.Logger
import com.obrinor.eride.R
import com.obrinor.eride.core.carmanager.channels.gatt.fram.GattFrame
import com.obrinor.eride.core.carmanager.createApiException
import com.obrinor.eride.domain.toHex
import com.obrinor.eride.util.getString
import io.reactivex.ObservableEmitter
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.io.InputStream
import java.util.zip.CRC32

class FileGattTransmitter private constructor(
  private var emitter: ObservableEmitter<Int>,
  private val downloadUrl: String,
  private val fileCrc32: Int
) {
  
  /**
   * The OkHttp call uses `execute`, so this method blocks the calling thread for the whole
   * download and transfer.
   */
  fun start(frameCreator: (frameSeq: Short, frameNo: Short, data: ByteArray) -> GattFrame) {
    val client = OkHttpClient()
    isTransmitting = true
    val resp = try {
      client.newCall(Request.Builder().url(downloadUrl).build()).execute()
    } catch (e: IOException) {
      isTransmitting = false
      emitter.onError(e)
      return
    }
    if (!resp.isSuccessful) {
      resp.close()
      isTransmitting = false
      emitter.onError(createApiException(errorStringId = R.string.network_error))
      return
    }
    
    // A missing body is reported with the same network error as an unsuccessful response.
    resp.body?.let { body ->
      var source: InputStream? = null
      try {
        source = body.byteStream()
        doSoundTransmit(source, body.contentLength(), frameCreator)
      } catch (e: Exception) {
        e.printStackTrace()
        emitter.onError(e)
      } finally {
        source?.close()
        isTransmitting = false
      }
      return
    }
    
    isTransmitting = false
    emitter.onError(createApiException(errorStringId = R.string.network_error))
  }
  
  private fun doSoundTransmit(
    dataSource: InputStream,
    contentLength: Long,
    frameCreator: (frameSeq: Short, frameNo: Short, data: ByteArray) -> GattFrame
  ) {
    var buffer = ByteArray(GattFrame.singleFrameContentLength)
    var frame = 0.toShort()
    // Frame count is rounded up. For example, with a frame length of 128 and a 300-byte file, (300
    // + 127) / 128 = 3 frames.
    val frameSeq = ((contentLength + GattFrame.singleFrameContentLength - 1) / GattFrame.singleFrameContentLength).toShort()
    var readLength = 0L
    val crc32 = CRC32()
    val pool = arrayListOf<Byte>()
    
    while (true) {
      val length = dataSource.read(buffer)
      if (length == -1) throw createApiException(errorString = getString(R.string.ota_failed_firmware_error))
      Logger.system(TAG)?.i("文件传输中：read=$length")
      // Trimming the buffer keeps the CRC and the sent frame limited to the bytes actually read.
      if (length != buffer.size) buffer = buffer.copyOfRange(0, length)
      readLength += length
      
      // Short reads are collected in the pool until a full frame or the end of the file is reached
      if (pool.size + length < GattFrame.singleFrameContentLength && readLength < contentLength) {
        pool.addAll(buffer.toList())
        // The next buffer is sized to the bytes still missing, so pool plus next read never
        // exceeds one frame.
        val newBuffer = ByteArray(GattFrame.singleFrameContentLength - pool.size)
        Logger.system(TAG)?.i("数据不够${GattFrame.singleFrameContentLength}，继续读取，newBuffer.size=${newBuffer.size} | poolSize=${pool.size}")
        buffer = newBuffer
        continue
      }
      
      if (pool.isNotEmpty()) {
        buffer = pool.toByteArray() + buffer
      }
      
      pool.clear()
      crc32.update(buffer)
      // Frame numbers start at 1, so the last frame's number equals `frameSeq`.
      val result = ++frame
      
      // The CRC32 of the whole file is checked once the last frame has been read
      if (result == frameSeq && crc32.value.toInt() != fileCrc32) {
        Logger.system(TAG)?.e("文件传输失败，文件损坏：frame=$result/$frameSeq | length=$readLength/$contentLength | CRC32=${crc32.value.toInt().toHex()}/${fileCrc32.toHex()}")
        throw createApiException(errorString = getString(R.string.ota_failed_firmware_error))
      }
      
      Logger.system(TAG)?.i("文件传输中：frame=$result/$frameSeq | length=$readLength/$contentLength | CRC32=${crc32.value.toInt().toHex()}/${fileCrc32.toHex()}")
      val dataFrame = frameCreator(frameSeq, result, buffer)
      
      Logger.system(TAG)?.i("已发文件数据：${buffer.toHex()}}")
      
      // The reply's first content int drives the loop. A value of 1 means continue while bytes
      // remain, 2 means finished once everything is read, and anything else throws with the
      // reply's text or a generic message.
      val dataReceiver = dataFrame.getContentInt(index = 0)
      
      when {
        dataReceiver == 1 && readLength < contentLength -> {
          // For example, 600 of 1000 bytes read gives 60.
          emitter.onNext((readLength * 1.0 / contentLength * 100).toInt())
          buffer = ByteArray(GattFrame.singleFrameContentLength)
        }
        dataReceiver == 2 && readLength == contentLength -> {
          emitter.onNext(100)
          return
        }
        else -> throw createApiException(errorString = dataFrame.getContentEndString(index = 1) ?: getString(R.string.unknown_failed))
      }
    }
  }
  
  companion object {
    private const val TAG = "FileTransmitter"
    var isTransmitting = false
      private set
    
    fun getOrCreate(emitter: ObservableEmitter<Int>, url: String, crc32: Int): FileGattTransmitter {
      isTransmitting = false
      return FileGattTransmitter(emitter, url, crc32)
    }
  }
}
