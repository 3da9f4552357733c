/*
 * Paints an HSV color disc: a sweep gradient runs the hue around the circle, and a radial gradient
 * from opaque white at the center to transparent white at the rim lays over it. Distance from the
 * center therefore reads as saturation, while brightness stays full. The wrapped bitmap only gives
 * the drawable a size, because draw paints from its bounds.
 */
package com.obrinor.eride.widget.colorpicker

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.graphics.drawable.BitmapDrawable

/**
 * Desc: 调色板
 */
internal class ColorHsvPalette(resources: Resources, bitmap: Bitmap) : BitmapDrawable(resources, bitmap) {

    private val huePaint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val saturationPaint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    override fun draw(canvas: Canvas) {
        val w = bounds.width()
        val h = bounds.height()
        val cx = w * 0.5f
        val cy = h * 0.5f
        val radius = minOf(w, h) * 0.5f

        val colors = intArrayOf(Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED)
        // Six equal arcs from the 3 o'clock position, clockwise on screen, red back to red.
        val pos = floatArrayOf(0f, 0.166f, 0.333f, 0.499f, 0.666f, 0.833f, 0.999f)

        huePaint.shader = SweepGradient(cx, cy, colors, pos)

        saturationPaint.shader = RadialGradient(cx, cy, radius, Color.WHITE, Color.WHITE and 0x00FFFFFF, Shader.TileMode.CLAMP)

        canvas.drawCircle(cx, cy, radius, huePaint)
        canvas.drawCircle(cx, cy, radius, saturationPaint)
    }

    /**
     * Alpha and color filter reach the hue paint only; the white overlay is unaffected.
     */
    override fun setAlpha(alpha: Int) {
        huePaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        huePaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.OPAQUE", "android.graphics.PixelFormat"))
    override fun getOpacity(): Int {
        return PixelFormat.OPAQUE
    }
}
