/*
 * Draws a smoothed line chart of a list of values, with a shaded area under the curve and a marker
 * at the maximum. setData stores the values and creates one PointF per value. onMeasure fills
 * those points with pixel coordinates, builds the curve and the fill outline, and picks maxPoint,
 * while onDraw only paints what was prepared. setData therefore asks for a new layout and drawing.
 */
package com.obrinor.eride.widget.map

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import com.kelin.uikit.dp2pxF

/**
 * 折线图
 */
class GraphView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * This gap is reserved at the top of the plot, and the fill's bottom edge stops this far above
     * the bottom padding.
     */
    private val axisLineOverlySize = 4.dp2pxF
    private val lineWidth = 4.dp2pxF
    /**
     * maxPoint becomes the same PointF object as the highest data point, so it moves with later
     * layouts.
     */
    private var maxPoint = PointF()
    private val graphPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).also {
            it.strokeWidth = lineWidth
            it.strokeCap = Paint.Cap.ROUND
        }
    }
    private val graphBgGradient by lazy {
        // Created on first draw from the height measured at that time, it spans the view
        // vertically, keeps its first color down to halfway, and ends in Color.WHITE at the
        // bottom.
        LinearGradient(
            0F, 0F, 0F, measuredHeight.toFloat(),
            intArrayOf(Color.parseColor("#7DBAEFE6"), Color.parseColor("#7DD7F5F0"), Color.parseColor("#7DF9FEFD"), Color.WHITE),
            floatArrayOf(0.5f, 0.65f, 0.85f, 1f), Shader.TileMode.REPEAT
        )
    }
    private val linePath = Path()
    private val graphBgPath = Path()
    private var dataList: List<Float> = emptyList()
    private var points: List<PointF> = emptyList()
    private var maxValue: Float = 0F

    fun setData(data: List<Float>) {
        // maxValue starts again from 0 and keeps the larger of its current value and each element.
        maxValue = 0F
        maxPoint = PointF()
        points = data.map { maxValue = if (maxValue >= it) maxValue else it; PointF() }
        dataList = data
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val availableWidth = measuredWidth
        val availableHeight = measuredHeight

        val graphHeight = ((availableHeight - paddingTop - paddingBottom) - lineWidth * 4F) - axisLineOverlySize
        // Three line widths are held back, leaving 1.5 line widths at each end for the stroke, and
        // n values give n - 1 equal gaps.
        val itemWidth = (availableWidth - lineWidth * 3F - paddingStart - paddingEnd) / (dataList.size - 1).coerceAtLeast(1)

        val graphXDelta = paddingStart + lineWidth * 1.5F
        val graphYDelta = paddingTop + lineWidth * 1.5F + axisLineOverlySize

        points.forEachIndexed { index, it ->
            it.x = index * itemWidth + graphXDelta
            val value = dataList[index]
            // Values are scaled against maxValue and flipped, so the maximum lands at graphYDelta
            // and 0 lands at graphYDelta + graphHeight. For example, height 200 with no padding,
            // lineWidth 8 and overlay 8 gives graphHeight 160, so the maximum sits at y 20 and 0
            // at y 180.
            it.y = graphHeight - (value / maxValue * graphHeight) + graphYDelta

            // A maxPoint.y of 0 means no point has been picked yet, so on ties the first value
            // equal to maxValue wins.
            if (maxPoint.y == 0F && maxValue == value) {
                maxPoint = it
            }
        }
        linePath.reset()
        for (i in 0 until points.size - 1) {
            val startPoint = points[i]
            val endPoint = points[i + 1]
            if (i == 0) {
                linePath.moveTo(startPoint.x, startPoint.y)
            }
            // Both control points sit at the horizontal midpoint, one at each end's height, which
            // gives a flat tangent at every data point.
            linePath.cubicTo((startPoint.x + endPoint.x) / 2F, startPoint.y, (startPoint.x + endPoint.x) / 2F, endPoint.y, endPoint.x, endPoint.y)
        }
        // The fill copies the curve and drops to the baseline at both ends, and filling closes the
        // outline back to the first point.
        graphBgPath.set(linePath)
        if (points.isNotEmpty()) {
            graphBgPath.lineTo(points.last().x, (measuredHeight - paddingBottom) - axisLineOverlySize)
            graphBgPath.lineTo(graphXDelta, (measuredHeight - paddingBottom) - axisLineOverlySize)
        }
    }

    override fun onDraw(canvas: Canvas) {
        graphPaint.style = Paint.Style.FILL
        graphPaint.shader = graphBgGradient
        canvas.drawPath(graphBgPath, graphPaint)
        graphPaint.color = Color.parseColor("#0AA490")
        graphPaint.style = Paint.Style.STROKE
        graphPaint.shader = null
        graphPaint.strokeWidth = lineWidth
        canvas.drawPath(linePath, graphPaint)
        // A thin stroke is used for the vertical guide through the maximum.
        graphPaint.strokeWidth = 0.8f.dp2pxF

        canvas.drawLine(maxPoint.x, 0F + paddingTop, maxPoint.x, height.toFloat() - paddingBottom, graphPaint)

        graphPaint.style = Paint.Style.FILL

        // The marker is a dot filled in the line color, then outlined with a black ring of the
        // same radius.
        canvas.drawCircle(maxPoint.x, maxPoint.y, lineWidth, graphPaint)
        graphPaint.strokeWidth = lineWidth * 0.7F
        graphPaint.color = Color.BLACK
        graphPaint.style = Paint.Style.STROKE
        canvas.drawCircle(maxPoint.x, maxPoint.y, lineWidth, graphPaint)
    }
}
