/*
 * Draws the picker's selection marker, and nothing until a point is chosen. It then draws a white
 * disc of radius radio with a disc of the selected color, forced fully opaque, 6 px smaller on top
 * of it. With radio 36 this leaves a 6 px white ring around a 30 px colored disc.
 */
package com.obrinor.eride.widget.colorpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.view.View

/**
 * Desc: 颜色指示器
 */
internal class ColorIndicatorView(context: Context, private val radio: Float) : View(context) {

    private val paint: Paint by lazy { Paint().apply { this.isAntiAlias = true } }

    private var selectedPoint: PointF? = null
    private var selectedColor: Int = Color.WHITE

    internal val color: Int
        get() = selectedColor

    internal fun onColorSelected(point: PointF, color: Int) {
        this.selectedPoint = point
        this.selectedColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        selectedPoint?.let {
            paint.color = Color.WHITE
            canvas.drawCircle(it.x, it.y, radio, paint)
            paint.color = 0xFF000000.toInt() or selectedColor
            canvas.drawCircle(it.x, it.y, radio - 6, paint)
        }
    }
}
