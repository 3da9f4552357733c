/*
 * Plots a list of values as a smooth filled curve and marks its largest value. setData stores the
 * values, makes one placeholder point per value and requests layout. onMeasure then positions
 * those points inside the padded area and builds the curve path plus a copy of it extended down to
 * the baseline. onDraw only paints these paths, plus a vertical guide and a dot at the maximum, so
 * the points are valid only after a layout pass has followed setData.
 */
package com.kelin.mapkit.widget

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

class GraphView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {
    private var maxValue = 0f
    private val linePath = Path()
    private val graphBgPath = Path()
    private var dataList: List<Float> = emptyList()
    private var points: List<PointF> = emptyList()
    // 坐标轴补偿量。
    private val axisLineOverlySize = 4.dp2pxF
    // 绘制线条的宽度。
    private val lineWidth = 4.dp2pxF

    private val graphPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = lineWidth
            strokeCap = Paint.Cap.ROUND
        }
    }
    /**
     * Created on first use, during the first draw, from the height measured at that time; the same
     * shader is reused afterwards.
     */
    private val graphBgGradient: LinearGradient by lazy {
        LinearGradient(0f, 0f, 0f, measuredHeight.toFloat(),
                intArrayOf(
                        Color.parseColor("#7DBAEFE6"),
                        Color.parseColor("#7DD7F5F0"),
                        Color.parseColor("#7DF9FEFD"),
                        Color.WHITE
                ),
                listOf(0.5f, 0.65f, 0.85f, 1f).toFloatArray(),
                Shader.TileMode.REPEAT
        )
    }
    /**
     * Refers to one of the objects in points once onMeasure picks it, so later layouts move it
     * along with the curve.
     */
    private var maxPoint: PointF = PointF()

    /**
     * Only creates placeholder points, which get coordinates in onMeasure on the new layout it asks
     * for. maxValue and the max point are recomputed from each new list.
     */
    fun setData(data: List<Float>) {
        maxValue = 0f
        maxPoint = PointF()
        points = data.map {
            if (maxValue < it) maxValue = it
            PointF()
        }
        dataList = data
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        val height = measuredHeight
        val graphHeight = (height - paddingTop - paddingBottom).toFloat() - 4 * lineWidth - axisLineOverlySize
        val graphWidth = width - lineWidth * 3 - paddingStart - paddingEnd
        // Points are spread evenly, the first at startX and the last at startX + graphWidth.
        // Coercing to at least 1 keeps a list of zero or one value from dividing by zero. For
        // example, five values over 400 px give steps of 100.
        val eachWidth = graphWidth / (dataList.lastIndex.coerceAtLeast(1))
        val startX = paddingStart + lineWidth * 1.5f
        val startY = paddingTop + lineWidth * 1.5f + axisLineOverlySize
        points.forEachIndexed { index, pointF ->
            pointF.x = eachWidth * index + startX
            val value = dataList[index]
            // The largest value maps to startY and 0 maps to startY + graphHeight. For example,
            // graphHeight 200 and value 5 of max 10 give 100 + startY.
            pointF.y = graphHeight - (graphHeight * (value / maxValue)) + startY
            // Chooses the first point holding the maximum. The y test holds only while maxPoint is
            // still the fresh PointF from setData, so repeated layouts keep the same point.
            if (maxPoint.y == 0f && maxValue == value) {
                maxPoint = pointF
            }
        }

        linePath.reset()
        for (index in 0 until points.lastIndex) {
            val startPoint = points[index]
            val endPoint = points[index + 1]
            if (index == 0) {
                linePath.moveTo(startPoint.x, startPoint.y)
            }
            // Both control points sit at the midpoint x, at the start and end heights, so the
            // curve is flat at every data point and never overshoots between them.
            linePath.cubicTo((startPoint.x + endPoint.x) / 2, startPoint.y, (startPoint.x + endPoint.x) / 2, endPoint
                    .y, endPoint.x, endPoint.y)
        }

        // The fill path copies the curve, then drops to the baseline and runs back to startX;
        // filling treats the open contour as closed back to the first point.
        graphBgPath.set(linePath)
        val y = measuredHeight - paddingBottom - axisLineOverlySize
        if (points.isNotEmpty()) graphBgPath.apply {
            lineTo(points.last().x, y)
            lineTo(startX, y)
        }
    }


    override fun onDraw(canvas: Canvas) {
        graphPaint.apply {
            style = Paint.Style.FILL
            shader = graphBgGradient
        }
        // The fill is drawn first so the line stroke lies on top of it.
        canvas.drawPath(graphBgPath, graphPaint)
        graphPaint.apply {
            color = Color.parseColor("#0AA490")
            style = Paint.Style.STROKE
            strokeWidth = lineWidth
            shader = null
        }
        canvas.drawPath(linePath, graphPaint)
        graphPaint.apply {
            strokeWidth = 0.8f.dp2pxF
        }
        // The vertical guide at the maximum spans the full padded height, reusing the line colour
        // with a thin stroke.
        canvas.drawLine(maxPoint.x, paddingTop.toFloat(), maxPoint.x, height.toFloat() - paddingBottom, graphPaint)
        graphPaint.apply {
            style = Paint.Style.FILL
        }
        // The dot at the maximum is filled in the line colour, then outlined in black by the draw
        // below.
        canvas.drawCircle(maxPoint.x, maxPoint.y, lineWidth, graphPaint)
        graphPaint.apply {
            strokeWidth = lineWidth * 0.7f
            color = Color.BLACK
            style = Paint.Style.STROKE
        }
        canvas.drawCircle(maxPoint.x, maxPoint.y, lineWidth, graphPaint)
    }
}
