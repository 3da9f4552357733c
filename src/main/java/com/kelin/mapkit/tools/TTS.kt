/*
 * Contract for speaking text aloud, stopping or checking playback, and reporting through a
 * callback.
 */
package com.kelin.mapkit.tools

/**
 * 语音播放接口
 */
interface TTS {

    fun init()

    fun destroy()

    fun playText(playText: String)

    fun isPlaying(): Boolean

    fun stopSpeak()

    fun setCallback(callback: ICallBack)

}
