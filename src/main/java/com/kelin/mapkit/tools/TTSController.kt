package com.kelin.mapkit.tools

import android.content.Context
import android.speech.tts.TextToSpeech
import com.kelin.mapkit.AMapNaviListenerImpl

/**
 * Speaks the navigation's voice prompts, and any other text given to it, with the system's
 * text-to-speech engine.
 */
class TTSController private constructor(private val context: Context) : AMapNaviListenerImpl() {

    private var tts: TextToSpeech? = null

    fun init() {
        if (tts == null) tts = TextToSpeech(context, null)
    }

    /**
     * Speaks [text] after what is being spoken.
     */
    fun speak(text: String) {
        tts?.speak(text, TextToSpeech.QUEUE_ADD, null, text)
    }

    /**
     * Speaks [text] at once, cutting off what is being spoken.
     */
    fun speakNow(text: String) {
        tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, text)
    }

    fun stopSpeaking() {
        tts?.stop()
    }

    fun destroy() {
        tts?.shutdown()
        tts = null
        instance = null
    }

    override fun onGetNavigationText(p0: Int, text: String?) {
        text?.let(::speak)
    }

    companion object {
        private var instance: TTSController? = null

        fun getInstance(context: Context): TTSController =
            instance ?: TTSController(context.applicationContext).also { instance = it }
    }
}
