/*
 * Draws a single vertical bar whose filled height is mProgress/maxValue of the view height, with a
 * diagonal two-colour gradient that turns brighter when the view is selected. setProgress sets the
 * value at once, while animProgress counts up from 0 over 500 ms. Both go through setMProgress,
 * which clamps the value and redraws.
 */
package com.obrinor.eride.widget.histogram

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

class HistogramProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    /*
    储存当前的进度
     */
    private var mProgress = 0

    private var paint: Paint = Paint().also {
        it.isAntiAlias = true
    }

    private var maxValue = 100

    private fun setMaxValue(value: Int) {
        // A max of 0 falls back to 100, which keeps the ratio in onDraw from dividing by zero.
        maxValue = if (value == 0) 100 else value
    }

    private fun setMProgress(value: Int) {
        // Values are clamped to the range 1..maxValue, e.g. max 100 with progress 150 draws a full
        // bar.
        mProgress = when {
            value > maxValue -> {
                maxValue
            }
            value <= 0 -> {
                1 // 防止比例为0后，柱状条完全看不到的问题
            }
            else -> {
                value
            }
        }
        this.invalidate()
    }

    private var progressAnim: ValueAnimator? = null
    fun setProgress(max: Int, progress: Int) {
        setMaxValue(max)
        // Cancelling first stops a running animation from overwriting the value set here.
        progressAnim?.cancel()
        setMProgress(progress)
    }

    fun animProgress(max: Int, progress: Int) {
        setMaxValue(max)
        progressAnim?.cancel()
        progressAnim = ValueAnimator.ofInt(0, progress)
        progressAnim!!.setDuration(500).addUpdateListener { valueAnimator: ValueAnimator -> setMProgress(valueAnimator.animatedValue as Int) }
        progressAnim!!.start()
    }

    private fun getColor0(): Int {
        return if (isSelected) {
            Color.parseColor("#07ED7A")
        } else {
            Color.parseColor("#8BDDB4")
        }
    }

    private fun getColor1(): Int {
        return if (isSelected) {
            Color.parseColor("#3882FC")
        } else {
            Color.parseColor("#7CA4E6")
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rectF = RectF()
        val roundRadius = (width shr 1).toFloat()
        // This sets left, top, right and bottom: height 400, max 200 and progress 50 put the top
        // at 300. The bottom sits roundRadius below the view, so the lower rounded corners fall
        // outside and only the top looks rounded.
        rectF[0f, measuredHeight - mProgress.toFloat() / maxValue * measuredHeight, measuredWidth.toFloat()] = measuredHeight + roundRadius
        // The gradient runs from the top-left to a point whose x grows with progress, so a fuller
        // bar spreads the colour change wider.
        paint.shader = LinearGradient(0f, 0f, (measuredWidth * mProgress).toFloat() / maxValue, measuredHeight.toFloat(), getColor0(), getColor1(), Shader.TileMode.CLAMP)

        // 在此处填充进度
        canvas.drawRoundRect(rectF, roundRadius, roundRadius, paint)
        paint.shader = null
    }
}
