/*
 * Shows a product image in a square frame and, when given an ExoPlayer, lets the user tap to play
 * or pause a video over it. setResource loads the image and moves the listener from any previous
 * player to the new one. The listener swaps the start button for the sound toggle as playback
 * starts or stops. When the video ends, it rewinds, stops and hides the video. isPauseByHandler
 * records whether the user or the end of the video stopped playback, so onResume and visibility
 * changes resume only a video the user left playing.
 */
package com.obrinor.eride.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.kelin.uikit.setVisibleOrGone
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R
import com.obrinor.eride.util.netWork

/**
 * 需要支持播放视频的商品图片展示 VideoImageView
 */
class CommodityVideoImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    /**
     * A single lazy instance, so the same object can be removed from one player and added to
     * another.
     */
    private val playerEventListener by lazy {
        object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                ToastUtil.showShortToast(R.string.play_failed)
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                findViewById<AppCompatImageView>(R.id.ivPlayerStartController)
                    .setVisibleOrGone(!isPlaying)
                findViewById<AppCompatImageView>(R.id.ivSoundSwitcher)
                    .setVisibleOrGone(isPlaying)
            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // Seeking to the default position and clearing playWhenReady leaves the player
                // ready to restart from the beginning on the next tap, while hiding the video
                // brings the image back.
                if (playbackState == Player.STATE_ENDED) {
                    exoPlayer?.run {
                        seekToDefaultPosition()
                        this.playWhenReady = false
                    }
                    findViewById<PlayerView>(R.id.pvVideoPlayer).visibility = View.GONE
                    isPauseByHandler = true
                }
            }
        }
    }

    private var exoPlayer: ExoPlayer? = null

    /**
     * Starts true, so nothing plays automatically until the user taps to start.
     */
    private var isPauseByHandler: Boolean = true


    fun setResource(imageUrl: String, player: ExoPlayer?) {
        findViewById<AppCompatImageView>(R.id.ivCommodityImage).netWork(
            imageUrl,
            placeholder = R.drawable.img_common_image_placeholder
        )
        // The video view stays hidden until the first tap, so the image is shown first.
        findViewById<PlayerView>(R.id.pvVideoPlayer).let { playerView ->
            playerView.visibility = View.GONE
            playerView.player = player
            // Detaching from the old player first stops it from driving this view's buttons after
            // the swap.
            exoPlayer?.removeListener(playerEventListener)
            exoPlayer = player
            if (player == null) {
                findViewById<AppCompatImageView>(R.id.ivPlayerStartController).visibility =
                    View.GONE
            } else {
                exoPlayer = player
                player.addListener(playerEventListener)
                findViewById<AppCompatImageView>(R.id.ivPlayerStartController).visibility =
                    View.VISIBLE
            }
        }
    }

    fun onResume() {
        if (!isPauseByHandler) {
            exoPlayer?.playWhenReady = true
        }
    }

    override fun performClick(): Boolean {
        exoPlayer?.let {
            findViewById<PlayerView>(R.id.pvVideoPlayer).visibility =
                View.VISIBLE
            // Toggles between play and pause; isPauseByHandler then mirrors whether this tap
            // paused it.
            it.playWhenReady = !it.playWhenReady
            isPauseByHandler = !it.playWhenReady
        } ?: return super.performClick()
        return true
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_commodity_video_image, this)
        findViewById<AppCompatImageView>(R.id.ivSoundSwitcher).setOnClickListener {
            val exoPlayer = exoPlayer
            // Volume is only set on a SimpleExoPlayer; for other players the button does nothing.
            // Its selected state marks the muted state.
            if (exoPlayer is SimpleExoPlayer) {
                exoPlayer.volume = if (exoPlayer.volume == 0F) 1.0F else 0F
                it.isSelected = exoPlayer.volume == 0F
            }
        }
    }

    /**
     * visibility is the new state of changedView, which may be this view or an ancestor; hiding
     * always pauses, and showing resumes only if the user had not paused.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        exoPlayer?.run {
            if (visibility == View.VISIBLE) {
                if (!isPauseByHandler) playWhenReady = true
            } else {
                playWhenReady = false
            }
        }
    }

    /**
     * Re-adds the listener that was removed on detach, so a reattached view keeps reacting to the
     * player.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        exoPlayer?.addListener(playerEventListener)
    }

    override fun onDetachedFromWindow() {
        exoPlayer?.removeListener(playerEventListener)
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The second pass forces the height to the width from the first pass; for example, 360px
        // wide yields 360×360.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY)
        )
    }
}
