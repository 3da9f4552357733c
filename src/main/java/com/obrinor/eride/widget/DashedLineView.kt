/*
 * Draws one dashed line through the centre of the view, horizontal when orientation is 0 and
 * vertical otherwise. Colour, thickness and dash pattern are read once from XML. The pattern
 * string is parsed into a DashPathEffect on the shared paint. onMeasure caps the thin side at the
 * stroke width, and onDraw strokes the line along the middle of that side.
 */
package com.obrinor.eride.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.obrinor.eride.R

/**
 * 虚线
 */
class DashedLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {
    private val paint: Paint = Paint().apply {
        isAntiAlias = true
    }
    /**
     * 0 draws a horizontal line; any other value draws a vertical one.
     */
    private var orientation = 0

    init {
        context.obtainStyledAttributes(attrs, R.styleable.DashedLineView).apply {
            orientation = getInt(0, orientation)
            paint.color = getColor(1, Color.BLACK)
            paint.strokeWidth = getDimension(2, 2f)
            // The format is "phase:on,off,...". The part before the colon becomes the dash phase,
            // and the comma list becomes the dash and gap lengths.
            val dashPathEffect = getString(3) ?: "0:60,60"
            val pathEffect =
                try {
                    dashPathEffect.split(":").apply {
                        // Requires exactly one colon. For example, "5:10,4" gives intervals [10,4]
                        // and phase 5.
                        if (size != 2) {
                            throw IllegalArgumentException("The dashPathEffect attr must like '0:60,60'.")
                        }
                    }.let {
                        DashPathEffect(
                            it[1].split(",").map { v -> v.trim().toFloat() }.toFloatArray(),
                            it.first().trim().toFloat(),
                        )
                    }
                } catch (e: Exception) {
                    // Any parse failure, including a non-numeric entry, is rethrown as
                    // IllegalArgumentException, so a malformed attribute fails at inflation.
                    e.printStackTrace()
                    throw IllegalArgumentException("The dashPathEffect attr must like '0:60,60'.", e)
                }
            paint.pathEffect = pathEffect
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The cross-axis size is capped (AT_MOST) at the stroke width rounded up by adding 0.9
        // before truncating. For example, 2.3px becomes 3.
        if (orientation == 0) {//横向线
            super.onMeasure(
                widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                    (paint.strokeWidth + 0.9f).toInt(), MeasureSpec.AT_MOST
                )
            )
        } else {//纵向线
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(
                    (paint.strokeWidth + 0.9f).toInt(), MeasureSpec.AT_MOST
                ), heightMeasureSpec
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (orientation == 0) {
            // Drawn at half the height so the stroke sits centred within the capped thickness.
            canvas.drawLine(
                0f, height / 2f,
                width.toFloat(), height / 2f, paint
            )
        } else {
            canvas.drawLine(
                width / 2f, 0f,
                width / 2f, height.toFloat(), paint
            )
        }
    }
}
