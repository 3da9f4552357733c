/*
 * Draws a colour swatch: a light grey outer shape with a smaller shape on top, filled with the
 * chosen colour or with a full hue sweep, leaving a grey border strokeWidth wide. A positive
 * squareRadius from the layout attributes selects rounded rectangles; any other value, including
 * the default -1, gives circles. Setting color triggers a redraw.
 */
package com.obrinor.eride.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View

import com.obrinor.eride.R

import kotlin.math.min

class ColorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Width in pixels of the grey border left around the inner fill.
     */
    private var strokeWidth = 2f
    private var squareRadius: Float = (-1).toFloat()
    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
        }
    }

    internal var color = Color.BLACK
        set(value) {
            field = value
            invalidate()
        }
    private var coloursMode = false

    init {
        // Styleable indices: 0 corner radius, 1 colour (defaulting to 0, fully transparent), 2 hue
        // sweep mode.
        context.obtainStyledAttributes(attrs, R.styleable.ColorView).also {
            color = it.getColor(1, 0)
            coloursMode = it.getBoolean(2, false)
            squareRadius = it.getDimension(0, squareRadius)
            it.recycle()
        }
    }

    /**
     * Built anew on every read and centred on the current size, so it always matches the view's
     * bounds. The hue stops are evenly spaced and end in red to close the circle.
     */
    private val sweepShader: Shader
        get() = SweepGradient(
            width * 0.5f,
            height * 0.5f,
            intArrayOf(
                Color.RED,
                Color.MAGENTA,
                Color.BLUE,
                Color.CYAN,
                Color.GREEN,
                Color.YELLOW,
                Color.RED
            ),
            floatArrayOf(0f, 0.166f, 0.333f, 0.499f, 0.666f, 0.833f, 0.999f)
        )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (squareRadius > 0) {
            // The shader is cleared before the grey pass because a set shader would replace the
            // paint colour.
            paint.setShader(null)
            paint.color = 0xFFE5E5E5.toInt()
            // 绘制外边框
            canvas.drawRoundRect(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                squareRadius,
                squareRadius,
                paint
            )
            // 绘制颜色
            if (coloursMode) {
                paint.setShader(sweepShader)
            } else {
                paint.color = color
            }
            // Inset on every side by strokeWidth, with the same corner radius as the border.
            canvas.drawRoundRect(
                strokeWidth,
                strokeWidth,
                width - strokeWidth,
                height - strokeWidth,
                squareRadius,
                squareRadius, paint
            )
        } else {
            val centerX = width * 0.5f
            val centerY = height * 0.5f
            // The circle fits the shorter side; for example, a 100 by 60 view gives radius 30 and
            // an inner colour circle of radius 28.
            val radius = min(width, height) * 0.5f
            paint.setShader(null)
            paint.color = 0xFFE5E5E5.toInt()
            // 绘制外边框
            canvas.drawCircle(centerX, centerY, radius, paint)
            // 绘制颜色
            if (coloursMode) {
                paint.setShader(sweepShader)
            } else {
                paint.color = color
            }
            canvas.drawCircle(
                centerX, centerY,
                radius - strokeWidth, paint
            )
        }
    }
}
