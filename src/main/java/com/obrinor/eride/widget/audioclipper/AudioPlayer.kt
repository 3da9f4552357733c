/*
 * Plays one audio URL at a time through a single lazily created MediaPlayer and ties playback to a
 * LifecycleOwner. play stores the state listener, registers this object as the owner's observer,
 * resets the player and prepares it asynchronously. The listener gets true when playback starts
 * and false when it completes. The owner's ON_DESTROY releases the player, drops the listener and
 * unregisters the observer.
 */
package com.obrinor.eride.widget.audioclipper

import android.media.MediaPlayer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 音频播放器
 * 播放器组件
 *
 */
class AudioPlayer private constructor()
        : LifecycleEventObserver {

    companion object {
        fun create(): AudioPlayer {
            return AudioPlayer()
        }
    }

    private val player: MediaPlayer by lazy {
        MediaPlayer()
    }
    
    private var onPlayStateChangedListener: ((Boolean) -> Unit)? = null

    fun play(owner: LifecycleOwner, url: String, onPlayStateChanged:(Boolean) -> Unit) {
        // A destroyed owner sends no further events, so nothing is registered or played for it.
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }

        onPlayStateChangedListener = onPlayStateChanged
        //添加生命周期观察者
        owner.lifecycle.addObserver(this)

        if (player.isPlaying) {
            player.stop()
        }
        // reset returns the player to idle, so setDataSource is valid whether the player was
        // stopped, completed or never used.
        player.reset()
        player.setDataSource(url)
        player.prepareAsync()
        player.setOnPreparedListener {
            onPlayStateChangedListener?.invoke(true)
            it.start()
        }
        player.setOnCompletionListener {
            onPlayStateChangedListener?.invoke(false)
        }
    }
    
    fun stop() {
        if (player.isPlaying) {
            player.stop()
        }
    }
    
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            player.release()
            onPlayStateChangedListener = null
            source.lifecycle.removeObserver(this)
        }
    }
}
