/*
 * Draws a battery: an outline with a terminal on the right, filled from the left to the given
 * charge (0 to 100 percent), green above 20 percent and red at or below.
 */
package com.obrinor.eride.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.kelin.uikit.dp2pxF

open class BatteryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * 当前电量百分比（0~100）。
     */
    protected var battery: Int = 0
        /**
         * Only setBattery writes this value, and it clamps it to 0..100 and recolours fillPaint at
         * the same time, so drawLevel in a subclass can rely on both.
         */
        private set

    /**
     * Its colour is set only in setBattery. Until then the charge is 0, so the base fill has no
     * width.
     */
    protected val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1.5f.dp2pxF
        color = 0xFF666666.toInt()
    }

    private val rect = RectF()

    fun setBattery(power: Int) {
        battery = power.coerceIn(0, 100)
        // The threshold is strict: 21 is drawn green and 20 is drawn red.
        fillPaint.color = if (battery > 20) 0xFF2FC25B.toInt() else 0xFFF60101.toInt()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val stroke = outlinePaint.strokeWidth
        // The terminal is a twelfth of the width. For example, a view 120 px wide gets a 10 px
        // terminal, and the body ends one stroke width before it.
        val nub = width / 12f
        rect.set(stroke, stroke, width - nub - stroke, height - stroke)
        canvas.drawRoundRect(rect, stroke * 2, stroke * 2, outlinePaint)
        canvas.drawRect(width - nub - stroke, height / 3f, width.toFloat(), height * 2 / 3f, outlinePaint)
        // The fill area is shrunk by another one and a half stroke widths on each side, which
        // leaves a visible gap between the outline and the fill.
        rect.inset(stroke * 1.5f, stroke * 1.5f)
        drawLevel(canvas, rect)
    }

    /**
     * 在[bounds]内画出当前电量。
     */
    protected open fun drawLevel(canvas: Canvas, bounds: RectF) {
        // The fill width is proportional to the charge. For example, a 100 px wide area at 45
        // percent fills 45 px from the left.
        canvas.drawRect(bounds.left, bounds.top, bounds.left + bounds.width() * battery / 100f, bounds.bottom, fillPaint)
    }
}
