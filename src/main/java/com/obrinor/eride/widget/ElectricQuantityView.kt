/*
 * Draws a rounded battery bar whose filled width is the charge percentage, with the percentage
 * printed on top. setValue stores the level and the charging flag. onMeasure fixes the size,
 * builds the rounded clip outline and creates the looping animator once a width is known. While
 * charging, each animator tick rebuilds two gradient shaders and two wavy outlines at the fill
 * edge and then invalidates, and onDraw paints those waves plus drifting bubbles; otherwise onDraw
 * paints a flat gradient bar. onHiddenChanged lets a host pause and resume the animation.
 */
package com.obrinor.eride.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.kelin.uikit.dpF
import com.kelin.uikit.spF
import com.kelin.uikit.tools.DeviceUtil
import com.obrinor.eride.R
import kotlin.math.min
import kotlin.random.Random

class ElectricQuantityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {


    private var wavePath1 = Path()
    private var wavePath2 = Path()
    /**
     * Horizontal reach in pixels of the curve control points either side of the fill edge; the two
     * waves use opposite signs, so they bulge in mirrored directions.
     */
    private val waveHeight = 30f
    private val viewPath = Path()
    private val bubbleRandom by lazy { Random(System.currentTimeMillis()) }
    private val wave1EndColor by lazy { Color.parseColor("#884ECA11") }
    private val wave2EndColor by lazy { Color.parseColor("#8855C51E") }
    private val normalQuantityColors by lazy { Color.parseColor("#B3EEFC") to Color.parseColor("#4FBFD8") }
    private val lowerQuantityColors by lazy { Color.parseColor("#FCB3B3") to Color.parseColor("#FF4D4F") }
    private val maxProgress = 100f
    private var shader1: Shader? = null
    private var shader2: Shader? = null
    /**
     * True while the last setValue got null; the text then shows a placeholder instead of a
     * number.
     */
    private var isIdleState = true
    /**
     * Charge on the 0..maxProgress scale used by every width computation, so 45 fills 45% of the
     * width.
     */
    private var quantity = 0
    private val widthRatio: Float


    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ElectricQuantityView)
        // Read from attribute index 0 with 0 as the default; only a value above zero makes
        // onMeasure override the width.
        widthRatio = ta.getFloat(0, 0f)
        ta.recycle()
    }


    /**
     * 波浪的起始位置
     */
    @Volatile
    private var waveOffset = -1f
    /**
     * Measured size cached by onMeasure; the wave outlines and the flat bar are sized from these.
     */
    private var viewWidth = 0f
    private var viewHeight = 0f
    private val wavePaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val textPaint by lazy { TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#262626")
        isFakeBoldText = true
    } }
    private val bubblePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.FILL
        }
    }
    private val bubbles: MutableSet<Bubble> by lazy { hashSetOf() }
    private val bubbleCount = 10
    /**
     * Builds a new gradient on each read, running from x = 0 to the fill edge, so the whole color
     * range always spans just the filled part.
     */
    private val normalColorShader
        get() = LinearGradient(
            0f, height / 2f, quantity / maxProgress * width, height / 2f,
            normalQuantityColors.first, normalQuantityColors.second,
            Shader.TileMode.CLAMP
        )

    private val lowerColorShader
        get() = LinearGradient(
            0f, height / 2f, quantity / maxProgress * width, height / 2f,
            lowerQuantityColors.first, lowerQuantityColors.second,
            Shader.TileMode.CLAMP
        )

    private var isCharging = false
    private var animator: ValueAnimator? = null
    /**
     * Must run first in onDraw: the clip makes the fill, waves and bubbles follow the rounded
     * corners, and the fill paints the empty track.
     */
    private fun initCanvas(canvas: Canvas) {
        canvas.clipPath(viewPath)
        canvas.drawColor(Color.parseColor("#F3F4F4"))
    }

    private fun drawNormal(canvas: Canvas, width: Float, height: Float) {
        // 不同状态显示不同颜色
        wavePaint.shader = if (quantity > 20) normalColorShader else lowerColorShader
        canvas.drawRect(0f, 0f, width * (quantity / maxProgress), height, wavePaint)
    }


    private fun drawQuantityText(canvas: Canvas, height: Float) {
        // 电量值
        val value = if (isIdleState) "--" else "$quantity"
        // 0是符号占位
        val rect = Rect()
        // A trailing 0 stands in for the percent sign while measuring; only the height of the
        // bounds is used.
        textPaint.textSize = 24.spF
        textPaint.getTextBounds("$value" + "0", 0, "$value".length + 1, rect)
        // Centers the text vertically. For example, with height 100 and bounds 20 high, the
        // baseline is 50 + 13 = 63.
        val baseline = height / 2f + 1.3f * rect.height() / 2f
        val start = 10.dpF
        textPaint.textSize = 24.spF
        // The idle placeholder is drawn 12% below the computed baseline.
        canvas.drawText(
            "$value",
            start,
            if (isIdleState) baseline * 1.12f else baseline,
            textPaint
        )
        // The percent sign starts 4dp after the number, which is measured at the 24sp number size
        // before the paint switches to 18sp.
        val percentStart = start + (textPaint.measureText("$value") + 4.dpF)
        textPaint.textSize = 18.spF
        canvas.drawText("%", percentStart, baseline, textPaint)
    }

    /**
     * Null power means no reading: the level becomes 0, the placeholder shows and charging is
     * forced off. When charging, this starts the animator if it never started or resumes it if
     * paused, and its ticks do the redrawing; if it doesn't exist yet, onMeasure starts it later.
     * Otherwise it cancels the animation and redraws once as a flat bar.
     */
    fun setValue(power: Int?, charging: Boolean = false) {
        quantity = power ?: 0
        isIdleState = power == null
        this.isCharging = power != null && charging
        if (this.isCharging) {
            val animator = animator
            if (animator != null) {
                if (!animator.isStarted) {
                    animator.start()
                } else if (animator.isPaused) {
                    animator.resume()
                }
            }
        } else {
            animator?.cancel()
            invalidate()
        }
    }

    /**
     * Animates waveOffset linearly from 0 to the measured height over 3 seconds and restarts
     * forever, so the waves scroll down one view height per cycle. The range is captured here, so
     * this must run after measurement.
     */
    private fun generateAnimator(): ValueAnimator {
        val animator = ValueAnimator.ofFloat(0f, measuredHeight.toFloat())
            .setDuration(3000).apply {
                interpolator = LinearInterpolator()
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener {
                    waveOffset = it.animatedValue as Float
                    // Rebuilt on every tick so the gradient follows the current level and width.
                    shader1 = LinearGradient(
                        0f, height / 2f,
                        quantity / maxProgress * width, height / 2f,
                        Color.parseColor("#CEFCB3"),
                        wave1EndColor,
                        Shader.TileMode.CLAMP
                    )
                    shader2 = LinearGradient(
                        0f, height / 2f,
                        quantity / maxProgress * width, height / 2f,
                        Color.parseColor("#4ECA11"),
                        wave2EndColor,
                        Shader.TileMode.CLAMP
                    )
                    wavePath1.reset()
                    val offset = viewHeight / 2
                    // Horizontal position of the fill edge: level 50 on a 300px view gives 150.
                    val waveLevel = quantity / maxProgress * viewWidth
                    // Two cubic segments, each one view height tall, run from -height + offset to
                    // height + offset. Because offset stays in 0..height, the visible band
                    // 0..height is always covered while the wave scrolls.
                    wavePath1.moveTo(waveLevel, -viewHeight + waveOffset)
                    wavePath1.cubicTo(
                        waveLevel + waveHeight,
                        -offset + waveOffset,
                        waveLevel - waveHeight * 0.5f,
                        -offset + waveOffset,
                        waveLevel,
                        0f + waveOffset
                    )
                    wavePath1.cubicTo(
                        waveLevel + waveHeight,
                        offset + waveOffset,
                        waveLevel - waveHeight * 0.5f,
                        offset + waveOffset,
                        waveLevel,
                        viewHeight + waveOffset
                    )
                    // Closes the shape along the left edge, so the filled area is everything left
                    // of the wavy edge.
                    wavePath1.lineTo(0f, viewHeight + waveOffset)
                    wavePath1.lineTo(0f, 0f)

                    wavePath2.reset()
                    // Same outline with the control points mirrored horizontally, giving a second
                    // wave out of phase with the first.
                    wavePath2.moveTo(waveLevel, -viewHeight + waveOffset)
                    wavePath2.cubicTo(
                        waveLevel - waveHeight,
                        -offset + waveOffset,
                        waveLevel + waveHeight * 0.5f,
                        -offset + waveOffset,
                        waveLevel,
                        0f + waveOffset
                    )
                    wavePath2.cubicTo(
                        waveLevel - waveHeight,
                        offset + waveOffset,
                        waveLevel + waveHeight * 0.5f,
                        offset + waveOffset,
                        waveLevel,
                        viewHeight + waveOffset
                    )
                    wavePath2.lineTo(0f, viewHeight + waveOffset)
                    wavePath2.lineTo(0f, 0f)
                    invalidate()
                }
            }
        return animator
    }

    /**
     * Pauses only a running animation, and resumes only while charging.
     */
    fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            if (animator?.isRunning == true) {
                animator?.pause()
            }
        } else {
            if (animator?.isPaused == true && isCharging) {
                animator?.resume()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isCharging && animator?.isStarted == false) {
            animator?.start()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A positive widthRatio forces an exact width taken from DeviceUtil.getScreenWidth for
        // that ratio; the height spec passes through unchanged.
        if (widthRatio > 0) {
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(
                    DeviceUtil.getScreenWidth(context, widthRatio),
                    MeasureSpec.EXACTLY
                ), heightMeasureSpec
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
        viewWidth = measuredWidth.toFloat()
        viewHeight = measuredHeight.toFloat()
        // Clip outline inset by padding with 12dp corners; initCanvas uses it.
        viewPath.reset()
        viewPath.addRoundRect(
            paddingLeft.toFloat(), paddingTop.toFloat(),
            viewWidth - paddingRight, viewHeight - paddingBottom,
            12.dpF, 12.dpF,
            Path.Direction.CW
        )
        // The animator is created once, and only after a positive width exists; it starts at once
        // if setValue already set charging.
        if (viewWidth > 0f) {
            if (animator == null) {
                animator = generateAnimator()
                if (isCharging) {
                    animator?.start()
                }
            }
        }
    }

    /**
     * Rebuilds ten bubbles for the new size. Each starts at a random x in [-width, 0), so they
     * enter from the left at staggered times, at mid-height. Radius is 6..11, vertical drift per
     * frame is -0.02..0.01, and speed is 1 or 1.5 px per frame.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bubbles.clear()
        repeat(bubbleCount) {
            bubbles.add(
                Bubble(
                    bubbleRandom.nextInt(-width, 0).toFloat(),
                    width.toFloat(),
                    height / 2f,
                    height.toFloat(),
                    bubbleRandom.nextInt(6, 12).toFloat(),
                    bubbleRandom.nextInt(-2, 2) / 100f,
                    bubbleRandom.nextInt(2, 4) / 2f
                )
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        initCanvas(canvas)
        // A flat bar is drawn until the first tick sets waveOffset away from -1, or whenever not
        // charging.
        if (waveOffset == -1f || !isCharging) {
            drawNormal(canvas, viewWidth, viewHeight)
        } else {
            wavePaint.shader = shader1
            canvas.drawPath(wavePath1, wavePaint)
            wavePaint.shader = shader2
            canvas.drawPath(wavePath2, wavePaint)
            // Bubbles advance one step per draw, so their speed follows the redraw rate.
            bubbles.forEach { it.draw(canvas) }
        }
        drawQuantityText(canvas, viewHeight)
    }

    /**
     * Moves by speed and moveOffset each time it is drawn and restarts from its initial point
     * after leaving the view.
     */
    private inner class Bubble(
        val initialX: Float,
        val maxX: Float,
        val initialY: Float,
        val maxY: Float,
        val size: Float,
        val moveOffset: Float,
        val speed: Float
    ) {
        private var yOffsetState = bubbleRandom.nextBoolean()
        private var x = initialX
        private var y = initialY
        fun draw(canvas: Canvas) {
            // Bubbles still left of the view are advanced but not painted.
            if (x >= 0f) {
                // Alpha is 255 minus x / maxX times 220, capped at 120: x = 0.9 maxX gives 57, and
                // anything below about 0.61 maxX stays at 120.
                bubblePaint.alpha = min(120, 255 - (x / maxX * 220).toInt())
                canvas.drawCircle(x, y, size, bubblePaint)
            }
            x += speed
            y += moveOffset
            // Restarts once past the right edge or outside 0..maxY vertically.
            if (x > maxX || y > maxY || y < 0) {
                reset()
            }
        }

        private fun reset() {
            x = initialX
            y = initialY
            yOffsetState = bubbleRandom.nextBoolean()
            bubbles.add(this)
        }
    }
}
