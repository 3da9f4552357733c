/*
 * Decodes a chosen audio file into a raw PCM cache file on a worker thread, turns each decoded
 * chunk into waveform peaks for WaveView, auditions the selected range with a MediaPlayer, and
 * writes that range out as a WAV file through BellWriter. Call init once to attach the views, then
 * setDataSource, which checks the file and starts extractPcmData. Decoding flows through
 * parsePcmFrame and handTailPcmData, which share the tempPcmData carry-over. Audition runs through
 * seekAndPlay and the seek-complete listener, with a polling thread that stops at the clip end.
 * clipAndSave reads its byte range back out of the same cache file.
 */
package com.obrinor.eride.widget.audioclipper.clipper

import android.content.ContextWrapper
import android.media.AudioFormat
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import androidx.annotation.UiThread
import com.kelin.logger.Logger
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.widget.audioclipper.view.AudioClippingView
import com.obrinor.eride.widget.audioclipper.view.ClippingBar
import com.obrinor.eride.widget.audioclipper.view.WaveView
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max

/**
 * 音频裁剪类
 */
class AudioClipper(private val clipperView: AudioClippingView,
                   private val color: Int,
                   private val maxAudioDuration: Int,
                   val minClipDuration: Float,
                   internal val maxClipDuration: Float,
                   private val allowLessThanMaxDuration: Boolean): ContextWrapper(clipperView.context), MediaClipper {

    companion object {
        /**
         * Root folder for saved clips; clipAndSave resolves its savedFilePath argument relative to
         * this folder under the app cache.
         */
        val soundCatchDir =
            File("${AppModule.context.cacheDir}/MySound/")
    }


    /**
     * Both views take this clipper as constructor arguments, so they are only created on first
     * use, which init normally triggers.
     */
    internal val clippingBar by lazy { ClippingBar(this, color, this) }
    internal val waveView by lazy { WaveView(this, this, color) }
    private var audioDurationUs = 0L        // 音频总播放时长（微秒数）

    /**
     * Reset to sampleRate / 20 in setDataSource, so one wave point always covers 1/20 second, e.g.
     * 44100 / 20 = 2205 frames.
     */
    private var waveScale = 800             // 波形缩放比例，此值表示 1 个像素对应多少个 pcm 采样点
    private var audioSampleBytes = 0        // 单个 pcm 采样点字节数
    /**
     * One fixed path is reused; setDataSource deletes it and the decode thread refills it with
     * interleaved PCM that clipAndSave later seeks into.
     */
    private val pcmCacheFile by lazy {
        File(cacheDir.absolutePath + File.separator + "PcmCache" + File.separator + "cache.pcm")
    }
    /**
     * Rebuilt for every decoded source; clipAndSave reports an error while it is still null.
     */
    private var bellWriter: BellWriter? = null
    /**
     * Volatile because the UI thread clears it while the polling thread in the seek listener reads
     * it.
     */
    @Volatile private var isAuditioning = false
    /**
     * Starts at maxClipDuration for each source and is lowered to the audio length when the file
     * is shorter.
     */
    internal var maxUIDuration = maxClipDuration
        private set

    private val demoStateChangedListeners by lazy { ArrayList<(isPlay: Boolean) -> Unit>() }
    private var isPlayerPrepared = false
    private val seekCompleteListener by lazy { MyOnSeekCompleteListener() }
    /**
     * Playback only starts after onPrepared sets isPlayerPrepared, since seekAndPlay checks that
     * flag first.
     */
    private val player by lazy {
        MediaPlayer().apply {
            setOnPreparedListener { isPlayerPrepared = true }
            setOnSeekCompleteListener(seekCompleteListener)
        }
    }
    /**
     * Three threads let decoding, saving and the audition watcher run at the same time.
     */
    private val executor = Executors.newFixedThreadPool(3)
    /**
     * Taken from the view on each access; when it is null, every handler?.post is skipped and its
     * callback never runs.
     */
    private val handler: Handler? get() = clipperView.handler
    private val emptyBytes = ByteArray(0)
    /**
     * Bytes left over between decoded chunks that did not fill a whole wave point; only the decode
     * thread touches it.
     */
    private var tempPcmData = emptyBytes
    /**
     * Counts the sources set. A decode job stops at its next pass once a later source is set, so
     * two jobs never feed the carry-over, the wave view or the cache file together.
     */
    @Volatile private var sourceCount = 0

    private val waveViewWidth get() = waveView.measuredWidth
    /**
     * Seconds of UI span per pixel of wave width, e.g. 15f / 750 px = 0.02; the width must already
     * be measured.
     */
    internal val timeSecondPx get() = maxUIDuration / waveViewWidth

    override fun isDemoPlaying() = player.isPlaying

    /**
     * Adds the wave view first and the clipping bar second, so the bar is drawn on top, then syncs
     * the bar to the full UI span and creates the cache folder.
     */
    internal fun init() {
        clipperView.addView(waveView)
        clipperView.addView(clippingBar)

        onWavePositionChanged(0f, maxUIDuration)

        pcmCacheFile.parentFile?.let { if (!it.exists()) it.mkdirs() }
    }

    override fun addDemoStateChangedListener(listener: (isPlay: Boolean) -> Unit) {
        demoStateChangedListeners.add(listener)
    }

    /**
     * Resets player and UI state, restarts async preparation, and reads the first audio track's
     * format. Decoding is handed to extractPcmData only when the format passes validation. Any
     * exception during setup is reported through callback on the calling thread.
     */
    override fun setDataSource(uri: Uri, callback: (error: ClipError?) -> Unit) {
        sourceCount++
        isPlayerPrepared = false
        maxUIDuration = maxClipDuration
        audioSampleBytes = 0

        onWavePositionChanged(0f, maxUIDuration)

        val extractor = MediaExtractor()
        try {
            stopDemo()
            player.reset()
            player.setDataSource(this, uri)
            player.prepareAsync()

            if (pcmCacheFile.exists()) pcmCacheFile.delete()

            extractor.setDataSource(this, uri, null)
            waveView.reset()

            val trackIndex = getAudioTrack(extractor)
            if (trackIndex >= 0) {
                val mf = extractor.getTrackFormat(trackIndex)
                val rate = mf.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                waveScale = rate / 20
                val channelCount = mf.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                audioDurationUs = mf.getLong(MediaFormat.KEY_DURATION)
                val pcmEncoding =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && mf.containsKey(MediaFormat.KEY_PCM_ENCODING)) {
                        mf.getInteger(MediaFormat.KEY_PCM_ENCODING)
                    } else {
                        AudioFormat.ENCODING_DEFAULT
                    }
                audioSampleBytes = getBytesPerSample(pcmEncoding)
                val audioTime = audioDurationUs / 1000000f
                // A file is accepted if it is at least maxClipDuration long, or at least
                // minClipDuration long when allowLessThanMaxDuration is set. It must also stay
                // within maxAudioDuration, use at most 2 bytes per sample and at most 48 kHz. E.g.
                // with min 3, max 15: a 10 s file passes only when shorter clips are allowed.
                if (!(allowLessThanMaxDuration && audioTime >= minClipDuration || audioTime >= maxClipDuration) || audioTime > maxAudioDuration || audioSampleBytes > 2 || rate > 48000) {
                    extractor.release()
                    callback(ClipError.commonError("Can't support the audio file."))
                } else {
                    // A 10 s file with a 15 s limit shrinks maxUIDuration to 10, so the clipping
                    // bar spans the whole file.
                    if (audioTime < maxUIDuration) maxUIDuration = audioTime

                    onWavePositionChanged(0f, maxUIDuration)

                    extractor.selectTrack(trackIndex)
                    extractPcmData(extractor, mf, rate, channelCount, audioSampleBytes, audioDurationUs, callback)
                }
            } else {
                extractor.release()
                callback(ClipError.commonError("Can't decode the audio file."))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            extractor.release()
            callback(ClipError.commonError(e))
        }
    }

    /**
     * Returns the index of the first track whose MIME starts with "audio/", or -1 if there is
     * none.
     */
    private fun getAudioTrack(extractor: MediaExtractor): Int {
        (0 until extractor.trackCount).forEach {
            val mf = extractor.getTrackFormat(it)
            if (mf.getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true) {
                return it
            }
        }

        return -1
    }

    // 解码器解码比较耗时，所以使用新线程解码
    private fun extractPcmData(extractor: MediaExtractor,
                               format: MediaFormat,
                               rate: Int,
                               channelCount: Int,
                               audioSampleBytes: Int,
                               durationUS: Long,
                               callback: (error: ClipError?) -> Unit) {
        // Configures the wave view and a new BellWriter on the calling thread. It then decodes on
        // the executor, so callback may arrive later via the handler. The one exception is a
        // missing MIME type, which is reported at once.
        Logger.system("AudioClipper")?.i("=======extractPcmData")
        val mime = format.getString(MediaFormat.KEY_MIME)
        if (mime != null) {
            waveView.configure(rate, waveScale, audioSampleBytes, durationUS)
            bellWriter = BellWriter(rate, channelCount, audioSampleBytes)
            val source = sourceCount
            executor.execute {
                Logger.system("AudioClipper")?.i("=======extractPcmData Execute")
                var fos: FileOutputStream? = null
                var decoder: MediaCodec? = null
                try {
                    fos = FileOutputStream(pcmCacheFile)

                    val codec = MediaCodec.createDecoderByType(mime).also { decoder = it }
                    codec.configure(format, null, null, 0)
                    codec.start()

                    // 单个采样帧（所有声道）的字节数
                    val frameBytes = audioSampleBytes * channelCount
                    // Falls back to 50000 bytes when the container does not state a maximum input
                    // sample size.
                    val maxInputSize = if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE)
                    } else {
                        50000
                    }
                    val inputBuffer = ByteBuffer.allocateDirect(maxInputSize)
                    var inputDone = false
                    // A job stopped for this source may have left its carry-over behind.
                    tempPcmData = emptyBytes

                    while (true) {
                        if (source != sourceCount) return@execute
                        val inIndex = if (inputDone) -1 else codec.dequeueInputBuffer(1000)
                        // Input is fed whenever a buffer frees up within 1000 µs; once the
                        // extractor runs out of samples, end of stream is queued. The loop ends
                        // when the decoder reports end of stream, then moves on to padding and the
                        // final flush.
                        if (inIndex >= 0 && extractor.sampleTime == -1L) {
                            codec.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            inputDone = true
                        } else if (inIndex >= 0) {
                            val buffer = codec.getInputBuffer(inIndex)!!

                            // The extractor fills the direct staging buffer; its remaining bytes
                            // are then copied into the codec's input buffer.
                            val sampleSize = extractor.readSampleData(inputBuffer, 0)

                            val sampleData = ByteArray(inputBuffer.remaining())
                            inputBuffer.get(sampleData)

                            buffer.put(sampleData)
                            codec.queueInputBuffer(inIndex, 0, sampleSize, extractor.sampleTime, extractor.sampleFlags)

                            extractor.advance()
                        }
                        val info = MediaCodec.BufferInfo()
                        // At most one output buffer is drained per pass, waiting up to 10000 µs
                        // for it.
                        val outIndex = codec.dequeueOutputBuffer(info, 10000)
                            if (outIndex >= 0) {
                                val pcmFrame = codec.getOutputBuffer(outIndex)?.let {
                                    val pcmData = it.remaining()
                                    if (pcmData > 0) {
                                        val result = ByteArray(pcmData)
                                        it.get(result)
                                        result
                                    } else {
                                        emptyBytes
                                    }
                                }
                                codec.releaseOutputBuffer(outIndex, false)

                                if (pcmFrame?.isNotEmpty() == true) {
                                    fos.write(pcmFrame)
                                    parsePcmFrame(pcmFrame, audioSampleBytes, frameBytes, false)

                                    // The file length equals this chunk's size only after the
                                    // first non-empty write. So the success callback is posted
                                    // once, as soon as decoding has produced data.
                                    if (pcmCacheFile.length().toInt() == pcmFrame.size) handler?.post { callback(null) }
                                }
                            }
                        if ((info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) break
                    }

                    // Counts missing frames as expected frames minus decoded frames. E.g. 10 s at
                    // 44100 Hz expects 441000 frames; with 440000 written, 1000 zero frames (4000
                    // bytes for 16-bit stereo) are appended to the carry-over. Note these zeros
                    // only reach the waveform, not the cache file.
                    val audioTime = (durationUS / 1000000f * rate).toInt() - (pcmCacheFile.length() / frameBytes).toInt()
                    if (audioTime > 0) tempPcmData += ByteArray(audioTime * frameBytes)
                    // The final call with isEnd = true turns any remaining partial block into one
                    // last wave point.
                    parsePcmFrame(tempPcmData, audioSampleBytes, frameBytes, true)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A failed decode removes the partial cache so clipAndSave sees no PCM data.
                    pcmCacheFile.delete()
                    handler?.post { callback(ClipError.commonError("Can't decode the audio file.")) }
                } finally {
                    decoder?.release()
                    extractor.release()
                    fos?.close()
                }
                Logger.system("AudioClipper")?.i("=======extractPcmData Execute 结束")
            }
        } else {
            extractor.release()
            callback(ClipError.commonError("Can't decode the audio file."))
        }
        Logger.system("AudioClipper")?.i("=======extractPcmData 结束")
    }

    /**
     * Prepends the previous carry-over unless this is the end flush, then clears it before
     * splitting the bytes into wave points.
     */
    private fun parsePcmFrame(pcmFrame: ByteArray, audioSampleBytes: Int, frameBytes: Int, isEnd: Boolean) {
        val pcmData = if (!isEnd && tempPcmData.isNotEmpty()) tempPcmData + pcmFrame else pcmFrame
        tempPcmData = emptyBytes

        if (pcmData.isNotEmpty()) {
            // 一个波形点对应的 pcm 字节数
            val singleClipLeastStep = waveScale * frameBytes
            // Each point needs waveScale * frameBytes bytes, e.g. 2205 * 4 = 8820 for 16-bit
            // stereo. A 20000-byte chunk gives 2 points and leaves 2360 bytes for handTailPcmData.
            if (pcmData.size >= singleClipLeastStep) {
                val bellCount = pcmData.size / singleClipLeastStep
                val waveData = Array(bellCount) { i ->
                    var value = 0
                    for (j in 0 until singleClipLeastStep step audioSampleBytes) {
                        var part = 0
                        // Builds each sample from its bytes, least significant first, and keeps
                        // the largest absolute value in the block as the peak. The result is
                        // capped at Short.MAX_VALUE.
                        for (k in audioSampleBytes - 1 downTo 0) part = part or ((pcmData[i * singleClipLeastStep + j + k].toInt() and (if (k == audioSampleBytes - 1) -1 else 0xff)) shl 8 * k)
                        value = max(abs(part), value)
                    }
                    (if (value > Short.MAX_VALUE) Short.MAX_VALUE.toInt() else value).toShort()
                }
                waveView.addPcmSampleData(waveData)
                // Only the bytes past the last whole block are passed on as the tail.
                if (pcmData.size % singleClipLeastStep > 0) handTailPcmData(pcmData.copyOfRange(pcmData.size - pcmData.size % singleClipLeastStep, pcmData.size), audioSampleBytes, isEnd)
            } else {
                handTailPcmData(pcmData, audioSampleBytes, isEnd)
            }
        }
    }

    // 当次写入的 pcm data 对应的波形总是不足波形采样个数的余数
    private fun handTailPcmData(pcmData: ByteArray, audioSampleBytes: Int, isEnd: Boolean) {
        // Mid-stream tails are stored in tempPcmData for the next chunk. Only at the end do they
        // become a single shorter wave point.
        if (isEnd && pcmData.isNotEmpty()) {
            var value = 0
            for (j in 0 until pcmData.size step audioSampleBytes) {
                var part = 0
                for (k in audioSampleBytes - 1 downTo 0) part = part or ((pcmData[j + k].toInt() and (if (k == audioSampleBytes - 1) -1 else 0xff)) shl 8 * k)
                value = max(abs(part), value)
            }
            waveView.addPcmSampleData(arrayOf((if (value > Short.MAX_VALUE) Short.MAX_VALUE.toInt() else value).toShort()))
            tempPcmData = emptyBytes
        } else {
            tempPcmData = pcmData
        }
    }

    /**
     * Toggles audition: stops if playing, otherwise tries to play the clipping bar's current
     * range.
     */
    @UiThread
    override fun switchDemoPlay() {
        Logger.system("AudioClipper")?.i("=======switchDemoPlay：${player.isPlaying}")
        if (player.isPlaying) {
            stopDemo()
        } else {
            seekAndPlay(clippingBar.clipStartTimeUs, clippingBar.clipEndTimeUs)
        }
    }

    @UiThread
    override fun playDemo() {
        if (!player.isPlaying) {
            seekAndPlay(clippingBar.clipStartTimeUs, clippingBar.clipEndTimeUs)
        }
    }

    /**
     * The second check also runs when nothing was playing, so the clipping bar and all listeners
     * receive a stop on every call. It also clears endPositionUs, so a seek that finishes later
     * will not start playback.
     */
    @UiThread
    override fun stopDemo() {
        if (player.isPlaying) {
            player.pause()
            isAuditioning = false
        }
        if (!player.isPlaying) {
            seekCompleteListener.endPositionUs = 0
            clippingBar.onStopAudition()
            demoStateChangedListeners.listIterator().forEach { it(false) }
        }
    }

    /**
     * Playback does not start here. It only seeks, and the seek-complete listener starts the
     * player. Nothing happens while the wave is scrolling, the bar is being dragged, the player is
     * unprepared, or start is not below end.
     */
    private fun seekAndPlay(startPositionUs: Long, endPositionUs: Long) {
        Logger.system("AudioClipper")?.i("=======准备试听")
        waveView.forceStopScroll()
        if (!waveView.isScrolling && !clippingBar.isDragging && isPlayerPrepared && startPositionUs in 0 until endPositionUs) {
            Logger.system("AudioClipper")?.i("=======开始试听")
            seekCompleteListener.endPositionUs = endPositionUs
            // SEEK_CLOSEST exists only from API 26; older devices use the millisecond int
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Logger.system("AudioClipper")?.i("=======开始试听高版本")
                player.seekTo(startPositionUs / 1000, MediaPlayer.SEEK_CLOSEST)
            } else {
                Logger.system("AudioClipper")?.i("=======开始试听低版本")
                player.seekTo((startPositionUs / 1000).toInt())
            }
        }
    }

    /**
     * Both position callbacks stop any audition before moving the other view, so playback never
     * runs against a stale range.
     */
    @UiThread
    fun onWavePositionChanged(startTime: Float, endTime: Float) {
        stopDemo()
        clippingBar.onWavePositionChanged(startTime, endTime)
    }

    @UiThread
    fun onClippingBarPositionChanged(startPosition: Float, endPosition: Float) {
        stopDemo()
        waveView.onClippingBarPositionChanged(startPosition, endPosition)
    }

    /**
     * Checks the wave view, the cache file and the writer, then forces a .wav name and does the
     * file work on the executor. Validation errors are returned at once on the caller's thread;
     * results after that go through the handler.
     */
    override fun clipAndSave(savedFilePath: String, callback: (saveFile: File?, error: ClipError?) -> Unit) {
        var saveFile = File(
            soundCatchDir,
            savedFilePath
        )

        if (waveView.canClip) {
            val pcmCacheFileLength = if (pcmCacheFile.isFile && pcmCacheFile.exists()) pcmCacheFile.length() else 0
            val bellWriter = this.bellWriter
            if (pcmCacheFileLength > 0 && bellWriter != null) {
                if (saveFile.exists()) {
                    if (!saveFile.delete()) {
                        callback(saveFile, ClipError.existsError())
                        return
                    }
                }

                saveFile.parentFile?.takeIf { it.exists() || it.mkdirs() }?.let {
                    saveFile.name.split(".").let { list ->
                        if (list.size > 2) {
                            callback(saveFile, ClipError.commonError("The file name can't contains '.'!"))
                            return
                        }
                        // "clip" becomes "clip.wav" and "clip.mp3" becomes "clip.wav"; a name with
                        // two or more dots was already rejected.
                        if (list.size == 1 || list[1] != "wav") saveFile = File(it, "${list.first()}.wav")

                        executor.execute {
                            var accessFile: RandomAccessFile? = null
                            try {
                                bellWriter.let { writer ->
                                    val segmentBytes = audioSampleBytes * writer.channelCount
                                    // Offsets are whole frames times frame size. E.g. a clip from
                                    // 1.5 s to 4.5 s at 44100 Hz, 16-bit stereo, skips 66150 * 4 =
                                    // 264600 bytes and reads 132300 * 4 = 529200 bytes.
                                    val startAddress = ((clippingBar.clipStartTimeUs / 1000000f) * writer.sampleRate).toLong()
                                    val skipBytes = startAddress * segmentBytes
                                    val pcmDataLength = (((clippingBar.clipEndTimeUs - clippingBar.clipStartTimeUs) / 1000000f) * writer.sampleRate).toLong() * segmentBytes

                                    accessFile = RandomAccessFile(pcmCacheFile, "r")
                                    accessFile?.seek(skipBytes)
                                    var data = ByteArray(pcmDataLength.toInt())
                                    val readLength = accessFile?.read(data) ?: 0
                                    // Near the end of the cache, a short read trims the buffer to
                                    // the bytes actually read.
                                    if (readLength < pcmDataLength) data = data.copyOfRange(0, readLength)

                                    // Keeps only bytes whose sample index is divisible by
                                    // channelCount, which means only the first channel's samples
                                    // are passed to the writer.
                                    val pcmData = mutableListOf<Byte>()
                                    (data.indices).forEach { index ->
                                        if (index / audioSampleBytes % writer.channelCount == 0) {
                                            pcmData.add(data[index])
                                        }
                                    }

                                    val result = writer.writeToWav((pcmData.toByteArray()), saveFile, true)
                                    if (result && saveFile.exists()) {
                                        dispatchClipCallback(saveFile, null, callback)
                                    } else {
                                        dispatchClipCallback(saveFile, ClipError.ioError(), callback)
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                dispatchClipCallback(saveFile, ClipError.commonError(e), callback)
                            }  finally {
                                accessFile?.close()
                            }
                        }
                    }


                } ?: callback(saveFile, ClipError.commonError("Make dirs failed."))
            } else callback(saveFile, ClipError.commonError("PCM cache file not found."))
        } else callback(saveFile, ClipError.commonError("Can't to clip!"))
    }

    /**
     * Posts the save result to the view's thread; it is dropped if the view has no handler.
     */
    private fun dispatchClipCallback(saveFile: File,
                                     error: ClipError?,
                                     callback: (saveFile: File, error: ClipError?) -> Unit) {
        handler?.post {
            callback(saveFile, error)
        }
    }

    /**
     * Unknown encodings, including ENCODING_DEFAULT, count as 2 bytes per sample.
     */
    private fun getBytesPerSample(pcmEncoding: Int): Int {
        return when (pcmEncoding) {
            AudioFormat.ENCODING_PCM_8BIT -> 1
            AudioFormat.ENCODING_PCM_16BIT -> 2
            AudioFormat.ENCODING_PCM_24BIT_PACKED -> 3
            AudioFormat.ENCODING_PCM_32BIT, AudioFormat.ENCODING_PCM_FLOAT -> 4
            else -> 2
        }
    }

    /**
     * Starts playback once a seek finishes, provided seekAndPlay set an end position. It then
     * watches for that end position on a worker thread.
     */
    private inner class MyOnSeekCompleteListener: MediaPlayer.OnSeekCompleteListener{

        /**
         * Zero means no audition is pending; stopDemo resets it to zero.
         */
        var endPositionUs = 0L

        override fun onSeekComplete(mp: MediaPlayer?) {
            if (mp != null && endPositionUs > 0) {
                mp.start()
                if (mp.isPlaying) {
                    isAuditioning = true
                    val endTimeMs = endPositionUs / 1000
                    // Busy-polls until the position reaches the clip end, playback stops, or
                    // isAuditioning is cleared. It then posts stopDemo to the UI thread.
                    executor.execute {
                        while (isAuditioning && mp.isPlaying && mp.currentPosition < endTimeMs);
                        isAuditioning = false
                        handler?.post { stopDemo() }
                    }

                    // The clipping bar and the listeners are told about the start only after the
                    // player reports that it is playing.
                    clippingBar.onStartAudition()
                    demoStateChangedListeners.listIterator().forEach { it(true) }
                }
            }
        }
    }
}
