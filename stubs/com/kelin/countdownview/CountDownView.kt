// Stand-in for the com.kelin countdownview library (not served by the registry).
package com.kelin.countdownview

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Counts down a duration, showing the seconds left, and reports the end to its finish listener.
 * A click skips the rest of the count.
 */
class CountDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    private var duration = 0L
    private var endAt = 0L
    private var onFinish: (() -> Unit)? = null
    private val tick = object : Runnable {
        override fun run() {
            val left = endAt - SystemClock.uptimeMillis()
            if (left <= 0) finish() else {
                show(left)
                postDelayed(this, minOf(left, (left - 1) % 1000 + 1))
            }
        }
    }

    init {
        setOnClickListener { if (endAt > 0) finish() }
    }

    /** The length of the count in milliseconds. */
    fun setDuration(duration: Int) {
        this.duration = duration.toLong()
    }

    fun setOnFinishListener(listener: (() -> Unit)?) {
        onFinish = listener
    }

    fun start() {
        removeCallbacks(tick)
        endAt = SystemClock.uptimeMillis() + duration
        tick.run()
    }

    private fun show(left: Long) {
        text = "跳过 ${(left + 999) / 1000}"
    }

    private fun finish() {
        removeCallbacks(tick)
        endAt = 0
        onFinish?.invoke()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(tick)
        super.onDetachedFromWindow()
    }
}
