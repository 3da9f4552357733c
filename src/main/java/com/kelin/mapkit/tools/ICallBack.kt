package com.kelin.mapkit.tools

/**
 * Told by a [TTS] when it has finished speaking.
 */
interface ICallBack {
    fun onCompleted(code: Int)
}
