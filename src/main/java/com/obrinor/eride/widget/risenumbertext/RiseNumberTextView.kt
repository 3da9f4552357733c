/*
 * A TextView that shows a number with two decimals, either written at once or counted up from zero
 * by a ValueAnimator. animSetNumber stores the target and duration and calls start, which launches
 * the float or integer animator unless one is already running. Each animation frame rewrites the
 * text, and the final frame marks the view stopped and fires the callback given to setOnEnd.
 * setNumber cancels any animator and writes the formatted target directly.
 */
package com.obrinor.eride.widget.risenumbertext

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.math.RoundingMode
import java.text.DecimalFormat

class RiseNumberTextView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0) : AppCompatTextView(context, attr, defStyle) {
    /** 执行动画时长  */
    private var duration: Long = 1000
    /** 要显示的数字  */
    private var number: Float = 0.toFloat()
    /** 开始动画的起始数字  */
    private var fromNumber: Float = 0.toFloat()
    /** 初始数字的类型  */
    private var numberType: Int = 0
    /** 是否正在播放动画  */
    private var mPlayingState: Int = 0
    /**
     * FLOOR truncates instead of rounding, and the pattern keeps at least one integer digit and
     * exactly two decimals, so 12.349 shows as 12.34 and 0.5 as 0.50.
     */
    private val decimalFormat: DecimalFormat by lazy {
        val format = DecimalFormat()
        format.roundingMode = RoundingMode.FLOOR
        format.applyPattern("##0.00")
        format
    }
    /** 动画结束监听  */
    private var mEndListener: (() -> Unit)? = null
    /** 当前动画  */
    private var mAnimator: ValueAnimator? = null

    private val isRunning: Boolean
        get() = mPlayingState == RUNNING

    init {
        numberType = 2
    }

    private fun runFloat() {
        val animator = ValueAnimator.ofFloat(fromNumber, number)
        mAnimator = animator
        animator.setDuration(duration)
        animator.addUpdateListener { animation ->
            setText(decimalFormat.format(animation.animatedValue.toString().toDouble()))
            if (animation.animatedValue.toString().equals("" + number.toString(), ignoreCase = true)) {
                setText(decimalFormat.format(("" + number.toString()).toDouble())) //最后的值使用设定的数字
            }
            if (animation.animatedFraction >= 1) {
                // The state is reset before the callback runs, so a callback that calls
                // animSetNumber again passes the isRunning check in start.
                mPlayingState = STOPPED
                mEndListener?.invoke()
            }
        }
        animator.start()
    }

    private fun runInt() {
        val animator = ValueAnimator.ofInt(fromNumber.toInt(), number.toInt())
        mAnimator = animator
        animator.setDuration(duration)
        animator.addUpdateListener { animation ->
            text = animation.animatedValue.toString()
            if (animation.animatedFraction >= 1) {
                mPlayingState = STOPPED
                mEndListener?.invoke()
            }
        }
        animator.start()
    }

    private fun start() {
        if (!isRunning) {
            mPlayingState = RiseNumberTextView.RUNNING
            if (numberType == 1) {
                runInt()
            } else {
                runFloat()
            }
        }
    }

    fun setNumber(number: Float) {
        // Cancelling the animator and clearing the state lets a later animSetNumber start a fresh
        // animation, and stops the old animator from overwriting this text.
        mAnimator?.cancel()
        mAnimator = null
        mPlayingState = STOPPED
        this.number = number
        numberType = 2
        fromNumber = 0.0f
        text = decimalFormat.format(number.toString().toDouble())
    }

    fun animSetNumber(number: Float, duration: Long = 1000) {
        this.duration = duration
        this.number = number
        numberType = 2
        fromNumber = 0.0f
        start()
    }

    fun setOnEnd(callback: () -> Unit) {
        mEndListener = callback
    }

    companion object {
        private val STOPPED = 0
        private val RUNNING = 1
    }
}
