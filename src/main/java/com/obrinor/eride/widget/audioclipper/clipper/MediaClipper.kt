/*
 * Contract for a clipper that loads a media source, previews it and saves a clipped segment.
 * Errors reach the caller through callbacks rather than exceptions. The File overload only
 * converts the file to a file Uri and reuses the Uri version. The companion's audio factory builds
 * an AudioClipper bound to a clipping view, with defaults for the duration limits.
 */
package com.obrinor.eride.widget.audioclipper.clipper

import android.net.Uri
import com.obrinor.eride.widget.audioclipper.view.AudioClippingView
import java.io.File

/**
 * 多媒体剪辑工具
 *
 */
interface MediaClipper {
    /**
     * 获取当前播放状态
     */
    fun isDemoPlaying(): Boolean

    /**
     * 添加播放状态改变通知
     */
    fun addDemoStateChangedListener(listener: (Boolean) -> Unit)

    /**
     * 设置音、视频文件路径
     *
     * @param uri 音、视频文件路径
     * @param callback  发生错误时回调
     */
    fun setDataSource(uri: Uri, callback: (ClipError?) -> Unit)

    /**
     * 设置音、视频文件路径
     *
     * @param file 音、视频文件路径
     * @param callback  发生错误时回调
     */
    fun setDataSource(file: File, callback: (ClipError?) -> Unit) {
        // Implementers only need the Uri overload; this default covers File callers.
        setDataSource(Uri.fromFile(file), callback)
    }

    /**
     * 切换播放、暂停
     */
    fun switchDemoPlay()

    /**
     * 播放
     */
    fun playDemo()

    /**
     * 暂停
     */
    fun stopDemo()

    /**
     * 保存音、视频
     *
     * @param callback  发生错误时回调
     */
    fun clipAndSave(savedFilePath: String, callback: (File?, ClipError?) -> Unit)

    companion object {

        /**
         * 初始化音频剪辑工具
         *
         * @param clipperView 依赖的剪辑 view
         * @param maxAudioDuration 选择的音频文件最大时长
         * @param minClipDuration 音频剪辑 view 最小可剪辑时长
         * @param maxClipDuration 音频剪辑 view 最大可剪辑时长
         * @param allowLessThanMaxDuration 是否允许剪辑最大时长以下的时长
         */
        internal fun audio(
                clipperView: AudioClippingView,
                color: Int,
                maxAudioDuration: Int = 900,
                minClipDuration: Float = 0.5f,
                maxClipDuration: Float = 4f,
                allowLessThanMaxDuration: Boolean = false
        ): AudioClipper {
            // Arguments are passed by position in constructor order. minClipDuration and
            // maxClipDuration are both Float, so reordering either list swaps them with no compile
            // error.
            return AudioClipper(
                    clipperView, color,
                    maxAudioDuration, minClipDuration, maxClipDuration,
                    allowLessThanMaxDuration
            )
        }
    }
}
