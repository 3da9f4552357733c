/*
 * A BatteryView filled from the bottom up to the charge, with a wave along the top of the fill.
 */
package com.obrinor.eride.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import kotlin.math.sin

class WaveBatteryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BatteryView(context, attrs, defStyleAttr) {

    private val path = Path()

    override fun drawLevel(canvas: Canvas, bounds: RectF) {
        // With no charge, nothing is drawn.
        if (battery == 0) return
        // The fill level is measured from the bottom. For example, an area 100 px high at 30
        // percent has its level 30 px above the bottom.
        val level = bounds.bottom - bounds.height() * battery / 100f
        // The amplitude is a twentieth of the height, but smaller near empty or full so the wave
        // stays inside the area.
        val amplitude = minOf(bounds.height() / 20f, level - bounds.top, bounds.bottom - level)
        path.reset()
        path.moveTo(bounds.left, bounds.bottom)
        var x = bounds.left
        while (x <= bounds.right) {
            // The wave is sampled every 2 px. The angle runs to 4π across the width, which makes
            // two full waves.
            path.lineTo(x, level + amplitude * sin((x - bounds.left) / bounds.width() * 4 * Math.PI).toFloat())
            x += 2f
        }
        path.lineTo(bounds.right, bounds.bottom)
        path.close()
        canvas.drawPath(path, fillPaint)
    }
}
