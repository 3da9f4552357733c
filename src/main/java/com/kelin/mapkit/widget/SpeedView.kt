/*
 * Draws a round speedometer: a white disc, a thin grey outer arc, a thick grey track, 13 tick
 * marks and a gradient arc whose sweep follows speed over maxSpeed. onMeasure fills both arc
 * rectangles before onDraw reads them. Setting speed directly clamps it to 0..maxSpeed and
 * redraws. animSpeed instead runs an ObjectAnimator on the "speed" property, so each animation
 * frame passes through that setter and is reported to the listener.
 */
package com.kelin.mapkit.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.kelin.mapkit.MapKit

@Suppress("unused")
class SpeedView @JvmOverloads constructor(context: Context,
                                          attrs: AttributeSet? = null,
                                          defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private val mOutsideLineRect = RectF()

    private val mProgressRect = RectF()

    /**
     * Built lazily on first draw, once measured sizes are known; later size changes do not rebuild
     * it.
     */
    private val linearGradient: LinearGradient by lazy {
        LinearGradient(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), Color.parseColor("#20EA7F"), Color.parseColor("#619DFA"), Shader.TileMode.MIRROR)
    }

    private val mOutsideLineWidth: Int by lazy { getDp2px(1) }

    private val mProgressBarWidth: Int by lazy { getDp2px(15) }

    private val mScaleLineWidth: Int by lazy { getDp2px(2) }

    private val mScaleLineHeight: Int by lazy { getDp2px(10) }

    private val mPaint: Paint by lazy { Paint().apply { isAntiAlias = true;isDither = true } }

    var maxSpeed: Float = 80f

    private var realSpeed: Float = 0f

    private var onSpeedChangedListener: ((Float) -> Unit)? = null

    /**
     * Keeps the last unclamped value given to speed, so the listener sees it and the next
     * animation starts from it.
     */
    private var animRealSpeed: Float = 0f
        set(value) {
            field = value
            onSpeedChangedListener?.invoke(value)
        }

    var speed: Float = 0f
        set(value) {
            animRealSpeed = value
            val realSpeed: Float
            // Clamps the value, e.g. with maxSpeed 80, setting 95 stores 80 while animRealSpeed
            // and the listener get 95; the view redraws only when the clamped value changes.
            if (value <= 0) {
                realSpeed = 0f
            } else if (value >= maxSpeed) {
                realSpeed = maxSpeed
            } else {
                realSpeed = value
            }
            if (realSpeed != field) {
                invalidate()
                field = realSpeed
            }
        }

    private var speedAnimator: ObjectAnimator? = null

    fun animSpeed(speed: Float, onSpeedChanged: ((Float) -> Unit)? = null) {
        // Compares whole-number parts only, so going from 40.2 to 40.9 does nothing.
        if (realSpeed.toInt() != speed.toInt()) {
            realSpeed = speed
            onSpeedChangedListener = onSpeedChanged
            // Stops any running animation so two animators never drive speed at once.
            speedAnimator?.cancel()
            if (animRealSpeed != speed) {
                speedAnimator = ObjectAnimator.ofFloat(this, "speed", animRealSpeed, speed).apply {
                    interpolator = DecelerateInterpolator(2f)
                    duration = 1000
                    start()
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var margin: Float = mOutsideLineWidth / 2f + getDp2px(8)

        mOutsideLineRect.left = paddingLeft + margin
        mOutsideLineRect.top = margin + paddingTop
        mOutsideLineRect.right = measuredWidth - margin - paddingRight
        // Bottom is taken from the width, so the rectangle is square and the gauge's size follows
        // the view's width.
        mOutsideLineRect.bottom = measuredWidth - margin - paddingBottom

        // Moves the progress ring inward by half its stroke plus 3dp, so the thick band sits
        // inside the outer line.
        margin += mProgressBarWidth / 2f + getDp2px(3) + paddingLeft
        mProgressRect.left = margin
        mProgressRect.top = mProgressRect.left
        mProgressRect.right = measuredWidth - margin
        mProgressRect.bottom = measuredWidth - margin


    }

    override fun onDraw(canvas: Canvas) {
        mPaint.color = Color.parseColor("#FFFFFF")
        mPaint.style = Paint.Style.FILL
        val xy = measuredWidth / 2f

        canvas.drawCircle(xy, xy, xy, mPaint)

        mPaint.color = Color.parseColor("#EEEEEE")
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = mOutsideLineWidth.toFloat()
        mPaint.strokeCap = Paint.Cap.ROUND
        // The outer arc starts 2 degrees earlier and sweeps 4 more than the track, so it overhangs
        // the track by 2 degrees at each end.
        canvas.drawArc(mOutsideLineRect, -202f, 224f, false, mPaint)

        mPaint.strokeWidth = mProgressBarWidth.toFloat()
        canvas.drawArc(mProgressRect, -200f, 220f, false, mPaint)

        // Scale marks: 13 lines spaced 18 degrees apart along the progress arc.
        canvas.save()
        canvas.translate(xy, xy)
        // At rotation 0 a tick points straight down (arc angle 90). After 72 degrees and 12
        // further 18-degree steps, the ticks run from -198 to 18 degrees, just inside the track's
        // -200..20.
        canvas.rotate(72f)
        mPaint.strokeWidth = mScaleLineWidth.toFloat()

        // Radius of the track's inner edge; each tick reaches 10dp further toward the centre from
        // there.
        var startY = xy - mProgressRect.top - mProgressBarWidth / 2
        val endY = startY - mScaleLineHeight
        var i = 1

        while (i <= 13) {
            canvas.drawLine(0f, startY, 0f, endY, mPaint)
            canvas.rotate(18f)
            i++
        }

        canvas.restore()
        mPaint.strokeWidth = mProgressBarWidth.toFloat()
        mPaint.shader = linearGradient
        // Sweep scales with speed, e.g. 40 of 80 gives 110 of the 220 degrees.
        canvas.drawArc(mProgressRect, -200f, (speed / maxSpeed * 220f), false, mPaint)
        mPaint.shader = null
    }
}

/**
 * Uses MapKit's context display metrics and drops the fractional pixel.
 */
private fun getDp2px(dp: Int): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), MapKit.context.resources.displayMetrics).toInt()
}
