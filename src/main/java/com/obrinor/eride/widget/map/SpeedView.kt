/*
 * Draws a round speed gauge: a white disc, a thin grey outer arc, a thick grey track, thirteen
 * tick marks and a gradient arc whose sweep is speed divided by maxSpeed. animSpeed drives the
 * speed property through an ObjectAnimator, so each frame clamps the value, passes the raw value
 * to the listener and requests a redraw. onMeasure fills the two rectangles that onDraw reuses,
 * and both are sized from the width alone, so the view is laid out as a square.
 */
package com.obrinor.eride.widget.map

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.kelin.uikit.dp2px

/**
 * @Description dashboard
 */
class SpeedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    var maxSpeed = 80f
    private var animRealSpeed: Float = 0f

    // 真实速度
    private var realSpeed: Float = 0f

    /**
     * Built on first use with the size measured at that moment, and not rebuilt if the view is
     * resized later.
     */
    private val linearGradient by lazy {
        LinearGradient(
            0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), Color.parseColor("#20EA7F"),
            Color.parseColor("#619DFA"), Shader.TileMode.MIRROR
        )
    }
    private var onSpeedChangedListener: ((Float) -> Unit)? = null

    private var speedAnimator: ObjectAnimator? = null

    private val mPaint by lazy { Paint().also { it.isAntiAlias = true; it.isDither = true } }

    private val mOutsideLineWidth by lazy { 1.dp2px }
    private val mProgressBarWidth by lazy { 15.dp2px }
    private val mScaleLineWidth by lazy { 2.dp2px }
    private val mScaleLineHeight by lazy { 10.dp2px }

    private val mOutsideLineRect = RectF()
    private val mProgressRect = RectF()
    private fun setAnimRealSpeed(value: Float) {
        animRealSpeed = value
        onSpeedChangedListener?.invoke(value)
    }

    var speed = 0f
        set(value) {
            setAnimRealSpeed(value)
            val newValue = if (value <= 0) {
                0f
            } else if (value >= maxSpeed) {
                maxSpeed
            } else value
            if (newValue == field) return
            // invalidate only schedules a draw, so the field assigned on the next line is already
            // set when onDraw reads it.
            invalidate()
            field = newValue
        }

    fun animSpeed(speed: Float, onSpeedChanged: ((speed: Float) -> Unit)? = null) {
        // Only the integer parts are compared, so going from 30.2 to 30.9 is ignored, while going
        // from 30.9 to 31.1 starts an animation.
        if (realSpeed.toInt() != speed.toInt()) {
            realSpeed = speed
            onSpeedChangedListener = onSpeedChanged
            speedAnimator?.cancel()
            if (animRealSpeed == speed) {
                return
            }
            // Starting from animRealSpeed, the last value the setter received, lets a cancelled
            // animation continue from where it visibly stopped; the name "speed" resolves to this
            // class's speed setter.
            speedAnimator = ObjectAnimator.ofFloat(this@SpeedView, "speed", animRealSpeed, speed)
            speedAnimator?.let {
                it.interpolator = DecelerateInterpolator(2f)
                it.duration = 1000
                it.start()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Half the stroke width keeps the outer line from being clipped, and 8dp adds a margin.
        val outsideDrawPadding = mOutsideLineWidth / 2f + 8.dp2px
        mOutsideLineRect.left = outsideDrawPadding + paddingLeft
        // Top mirrors left and bottom is taken from the width, which keeps the rectangle square.
        mOutsideLineRect.top = outsideDrawPadding + paddingTop
        mOutsideLineRect.right = measuredWidth - outsideDrawPadding - paddingRight
        mOutsideLineRect.bottom = measuredWidth - outsideDrawPadding - paddingBottom
        val progressPadding = outsideDrawPadding + mProgressBarWidth / 2f + 3.dp2px + paddingLeft
        mProgressRect.left = progressPadding
        mProgressRect.top = mProgressRect.left
        mProgressRect.right = measuredWidth - progressPadding
        mProgressRect.bottom = measuredWidth - progressPadding
    }

    override fun onDraw(canvas: Canvas) {
        //画底色
        mPaint.apply {
            color = Color.parseColor("#FFFFFF")
            style = Paint.Style.FILL
        }.let {
            canvas.drawCircle(measuredWidth / 2f, measuredWidth / 2f, measuredWidth / 2f, mPaint)
        }
        //画圆弧
        mPaint.apply {
            color = Color.parseColor("#EEEEEE")
            style = Paint.Style.STROKE
            strokeWidth = mOutsideLineWidth.toFloat()
            strokeCap = Paint.Cap.ROUND
        }.also {
            // The arc starts at -202° and sweeps 224°, ending at 22°, which leaves a gap at the
            // bottom; the track below spans -200° to 20°.
            canvas.drawArc(mOutsideLineRect, -202f, 224f, false, mPaint)
        }

        // The track keeps the grey color and stroke style set for the outer arc.
        mPaint.strokeWidth = mProgressBarWidth.toFloat()
        canvas.drawArc(mProgressRect, -200f, 220f, false, mPaint)

        canvas.save()
        canvas.translate(measuredWidth / 2f, measuredWidth / 2f)
        // Each tick is drawn straight down from the center (90°), so the 72° turn puts the first
        // tick at 162°. Twelve 18° steps then end at 18°, inside the track.
        canvas.rotate(72.0f)

        mPaint.strokeWidth = mScaleLineWidth.toFloat()

        // This is the distance from the center to the track's inner edge; the ticks run inward
        // from there by mScaleLineHeight.
        val startY = measuredWidth / 2f - mProgressRect.top - mProgressBarWidth / 2
        val stopY = startY - mScaleLineHeight
        for (i in 1..13) {
            canvas.drawLine(0f, startY, 0f, stopY, mPaint)
            canvas.rotate(18.0f)
        }
        canvas.restore()

        mPaint.apply {
            strokeWidth = mProgressBarWidth.toFloat()
            shader = linearGradient
        }
        // The sweep is 220 times speed over maxSpeed, so 40 out of 80 draws 110°.
        canvas.drawArc(mProgressRect, -200f, 220f * (this.speed / maxSpeed), false, mPaint)
        // Clearing the shader keeps the next frame's white fill from using the gradient.
        mPaint.shader = null
    }
}
