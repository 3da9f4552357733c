/*
 * Single-child container that clips its drawing to a rounded outline with separate radii per
 * corner, taken from XML. onMeasure rebuilds the outline path from the measured size on every
 * pass. onLayout stretches the one child over the container, and onDraw clips the canvas to the
 * stored path. Corner values are stored doubled because each serves as the side of the square box
 * that bounds an arc.
 */
package com.obrinor.eride.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.obrinor.eride.R

class CornersView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle) {
    private val viewPath = Path()
    /**
     * Resolved lazily at first layout. Zero or several children make single() throw, and that is
     * rethrown as IllegalAccessException.
     */
    private val childView: View by lazy {
        try {
            children.single()
        } catch (e: Exception) {
            throw IllegalAccessException("The children must only one!")
        }
    }
    /**
     * Each value is a diameter (twice the radius), used as the width and height of the arc's
     * bounding RectF.
     */
    private val corners: CornersView.Corners
    //缓存对象
    private val tempRectF = RectF()

    init {
        // A ViewGroup skips onDraw by default, so without this the clip would never be applied.
        setWillNotDraw(false)
        context.obtainStyledAttributes(attrs, R.styleable.CornersView).apply {
            val allRadius = getDimension(0, 0f)
            // A positive overall radius overrides the four per-corner attributes.
            corners = if (allRadius > 0) {
                Corners(2 * allRadius)
            } else {
                val topLeftRadius = 2 * getDimension(1, 0f)
                val topRightRadius =
                    2 * getDimension(2, 0f)
                val bottomLeftRadius =
                    2 * getDimension(3, 0f)
                val bottomRightRadius =
                    2 * getDimension(4, 0f)
                Corners(
                    topLeftRadius,
                    topRightRadius,
                    bottomLeftRadius,
                    bottomRightRadius
                )
            }
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val w = measuredWidth
        val h = measuredHeight
        viewPath.apply {
            reset()
            //起点
            moveTo(corners.topLeft, 0f)
            //顶部右角
            tempRectF.apply {
                // Top-right box. For example, w=200 and a doubled radius of 20 give a square
                // spanning x 180..200 and y 0..20.
                left = w - corners.topRight
                top = 0f
                right = left + corners.topRight
                bottom = corners.topRight
            }
            lineTo(tempRectF.right, tempRectF.top)
            // Sweeps from the top of the box (-90°) clockwise through 90° to its right side.
            arcTo(tempRectF, -90f, 90f)
            //底部右角
            tempRectF.apply {
                left = w - corners.bottomRight
                top = h - corners.bottomRight
                right = w.toFloat()
                bottom = h.toFloat()
            }
            lineTo(tempRectF.right, tempRectF.top)
            // Turns from the right edge of the box down to its bottom edge.
            arcTo(tempRectF, 0f, 90f)
            //底部左角
            tempRectF.apply {
                // Bottom-left box. For example, h=100 and 20 give x 0..20 and y 80..100.
                left = 0f
                right = corners.bottomLeft
                top = h - corners.bottomLeft
                bottom = h.toFloat()
            }
            lineTo(tempRectF.right, tempRectF.bottom)
            arcTo(tempRectF, 90f, 90f)
            //顶部左角
            tempRectF.apply {
                // left keeps 0 from the previous box, so only the other three sides are reset
                // here.
                right = corners.topLeft
                top = 0f
                bottom = corners.topLeft
            }
            lineTo(tempRectF.left, tempRectF.bottom)
            arcTo(tempRectF, 180f, 90f)
        }
        // Children are measured with the same specs the container received.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Child is placed in local coordinates at the container's full size. For example, bounds
     * 10..210 give 0..200.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) =
        childView.layout(0, 0, r - l, b - t)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.clipPath(viewPath)
    }

    /**
     * Omitted corners default to topLeft, so a single argument yields four equal corners.
     */
    private data class Corners(
        val topLeft: Float,
        val topRight: Float = topLeft,
        val bottomLeft: Float = topLeft,
        val bottomRight: Float = topLeft
    )
}
