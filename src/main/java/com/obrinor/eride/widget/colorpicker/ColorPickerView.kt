/*
 * Lets the user pick a color on an HSV disc by touch. A ColorHsvPalette in an ImageView, inset by
 * the indicator radius, sits under a full-size ColorIndicatorView. Touches become a point kept
 * inside the disc, which is turned into a color from its angle and distance and pushed to the
 * indicator and the change listener. When the finger lifts, the indicator's color goes to the
 * selection listener. setColor maps a color back to a point.
 */
package com.obrinor.eride.widget.colorpicker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * @desc 颜色选择器
 */
class ColorPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val palette: ImageView by lazy { ImageView(context) } //调色板
    private val indicatorRadius = 36 //指示点半径
    private val indicator: ColorIndicatorView by lazy { ColorIndicatorView(context, indicatorRadius.toFloat()) } //指示点

    /**
     * 调色板颜色配置.
     */
    private val paletteDrawable: ColorHsvPalette by lazy {
        // Created on the first size change, so the bitmap has the size of that moment; later size
        // changes reuse it.
        ColorHsvPalette(
            context.resources, Bitmap.createBitmap(
                width, height, Bitmap.Config.ARGB_8888
            )
        )
    }

    private var onColorChangedListener: ((Int) -> Unit)? = null
    private var onColorSelectedListener: ((Int) -> Unit)? = null

    init {
        palette.run {
            addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.CENTER
                // The inset lets a marker centered on the disc edge stay within the view.
                setMargins(indicatorRadius, indicatorRadius, indicatorRadius, indicatorRadius)
            })
        }
        addView(indicator, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER
        })
    }

    fun setColor(@ColorInt color: Int) {
        // Posted so width and height are laid out. Hue becomes the angle and saturation the
        // fraction of the radius, with y negated because screen y grows downward; hue 90 at full
        // saturation lands straight above the center. The given color is passed on unchanged.
        post {
            //hsvColor[0] - Graph angle in polar coordinates 度数 0~360; hsvColor[1] - Distance from center to edge 颜色饱和度 0~1
            val hsvColor = FloatArray(3)
            Color.colorToHSV(color, hsvColor)
            val centerX = width * 0.5f
            val centerY = height * 0.5f
            val radius = min(centerX, centerY) - indicatorRadius
            val x = centerX + hsvColor[1] * radius * cos(Math.toRadians(hsvColor[0].toDouble()).toFloat())
            val y = centerY - hsvColor[1] * radius * sin(Math.toRadians(hsvColor[0].toDouble()).toFloat())
            PointF(x, y).let {
                val hueP = getHuePoint(it)
                onSelectColorByPoint(centerX, centerY, hueP.x, hueP.y, color)
            }
        }
    }

    private fun onSelectColorByPoint(centerX: Float, centerY: Float, curX: Float, curY: Float, @ColorInt color: Int? = null) {
        // Points beyond min(width, height)/2 − indicatorRadius are pulled onto that circle along
        // the line from the center.
        val selectP = if (isPointInsideRadius(centerX, centerY, curX, curY, min(width, height) / 2f - indicatorRadius)) {
            PointF(curX, curY)
        } else {
            calculateEdgePoint(centerX, centerY, curX, curY, min(width, height) / 2f - indicatorRadius)
        }
        val selectColor = color ?: getColorFromBitmap(selectP.x, selectP.y, centerX, centerY)
        // Computed colors carry full alpha, so only a passed-in 0 is skipped.
        if (selectColor != 0) {
            indicator.onColorSelected(selectP, selectColor)
            onColorChangedListener?.invoke(selectColor)
        }
    }

    /**
     * 根据当前位置返回指示器应该在的位置
     */
    private fun getHuePoint(point: PointF): PointF {
        val centerX = width * 0.5f
        val centerY = height * 0.5f
        var offsetX = point.x - centerX
        var offsetY = point.y - centerY
        val radius = min(centerX, centerY)
        val distance = sqrt((offsetX * offsetX + offsetY * offsetY).toDouble())
        // Farther points are scaled back onto the circle of radius min(centerX, centerY); nearer
        // ones are returned unchanged.
        if (distance > radius) {
            val scale = (radius / distance).toFloat()
            offsetX *= scale
            offsetY *= scale
        }
        return PointF(offsetX + centerX, offsetY + centerY)
    }

    fun setOnColorChangedListener(l: (Int) -> Unit) {
        onColorChangedListener = l
    }

    fun setOnColorSelectedListener(l: (Int) -> Unit) {
        onColorSelectedListener = l
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        palette.setImageDrawable(paletteDrawable)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.action) {
            // Every action returns true so the gesture keeps coming here; down and move update
            // live, up and cancel report the final choice.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                onSelectColorByPoint(width * 0.5f, height * 0.5f, event.x, event.y)
                true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                onColorSelectedListener?.invoke(indicator.color)
                true
            }

            else -> true
        }
    }

    private fun getColorFromBitmap(x: Float, y: Float, centerX: Float, centerY: Float): Int {
        // Colors are computed from geometry, not read from pixels. Negating the x offset shifts
        // the angle by 180°, which is added back: a point straight above the center gives
        // atan2(−r, 0) = −90°, hence hue 90, matching setColor. Value is fixed at 1.
        val angle = atan2((y - centerY).toDouble(), -(x - centerX).toDouble())
        val distance = sqrt(((x - centerX) * (x - centerX) + (y - centerY) * (y - centerY)).toDouble()).toFloat()
        val radius = 0.5f * min(width, height) - indicatorRadius
        val hsv = floatArrayOf(0.0f, 0.0f, 1.0f)
        hsv[0] = (angle / Math.PI * 180).toFloat() + 180
        hsv[1] = max(0.0f, min(1.0f, distance / radius))
        return Color.HSVToColor(hsv)
    }

    private fun isPointInsideRadius(x: Float, y: Float, radiusX: Float, radiusY: Float, radius: Float): Boolean {
        val distance = sqrt(((x - radiusX).toDouble().pow(2.0)).toFloat() + ((y - radiusY).toDouble().pow(2.0).toFloat()))
        return distance < radius
    }

    private fun calculateEdgePoint(radiusX: Float, radiusY: Float, x: Float, y: Float, radius: Float): PointF {
        val angle = PointF(x - radiusX, y - radiusY)
        val distance = sqrt(angle.x * angle.x + angle.y * angle.y)
        val unitAngle = PointF(angle.x / distance, angle.y / distance)
        // Center (100,100), touch (300,100) and radius 64 give (164,100).
        return PointF(radiusX + unitAngle.x * radius, radiusY + unitAngle.y * radius)
    }
}
