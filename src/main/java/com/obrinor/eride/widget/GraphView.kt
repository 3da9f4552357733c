/*
 * Plots a list of floats as a smooth curve with a gradient-filled area under it. It marks the
 * first largest value with a vertical line and a ringed dot. setData resets the state and requests
 * layout; onMeasure converts values to pixel points and rebuilds both paths; onDraw only draws the
 * cached paths. Points therefore get positions only after a measure pass has run.
 */
package com.obrinor.eride.widget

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

class GraphView @JvmOverloads constructor(context:Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):View(context, attrs, defStyleAttr) {

    private var maxValue = 0f
    private val linePath = Path()
    private val graphBgPath = Path()
    private var dataList: List<Float> = emptyList()
    private var points: List<PointF> = emptyList()
    private val axisLineOverlySize = 4.dp2pxF
    private val lineWidth = 4.dp2pxF
    private var maxPoint = PointF()
    private val graphPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = lineWidth
            strokeCap = Paint.Cap.ROUND
        }
    }
    /**
     * Built lazily on first draw, spanning the height measured at that moment; later size changes
     * do not rebuild it.
     */
    private val graphBgGradient by lazy {
        LinearGradient(0f, 0f, 0f, measuredHeight.toFloat(), intArrayOf(
                Color.parseColor("#7DBAEFE6"),
                Color.parseColor("#7DD7F5F0"),
                Color.parseColor("#7DF9FEFD"),
                Color.WHITE//最亮
        ), floatArrayOf(0.5f,0.65f,0.85f,1f), Shader.TileMode.REPEAT)
    }

    /**
     * 设置界面数据源
     *
     * @param data [Float] 界面数据
     */
    fun setData(data: List<Float>) {
        // maxValue and maxPoint start again for each list. Each value gets a new PointF,
        // positioned in onMeasure, which the new layout runs again.
        maxValue = 0f
        maxPoint = PointF()
        points = data.map {
            // Running maximum starting at 0, so maxValue is never below 0.
            maxValue = if (maxValue < it) it else maxValue
            PointF()
        }
        dataList = data
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measuredWidth = measuredWidth
        val measuredHeight = measuredHeight

        val viewHeight = (measuredHeight.toFloat() - paddingTop.toFloat() - paddingBottom.toFloat()
                - lineWidth * 4f
                - axisLineOverlySize)//曲线最顶端点数值满时，view内部高度（去除线大小和padding）
        val contentWidth = (measuredWidth.toFloat() - lineWidth * 3f - paddingStart.toFloat() - paddingEnd.toFloat())//view内部宽度
        // n points give n-1 equal gaps; coerceAtLeast(1) avoids dividing by 0 for one point.
        // Example: 600 px width and 4 values give x offsets 0, 200, 400, 600.
        val averageWidth: Float = contentWidth / (dataList.size - 1).coerceAtLeast(1)
        val leftPadding = paddingStart + lineWidth * 1.5f
        val topPadding = paddingTop + lineWidth * 1.5f + axisLineOverlySize

        points.forEachIndexed { index, point ->
            point.x = index * averageWidth + leftPadding
            val data = dataList[index]
            // Higher values sit higher. Example: viewHeight 200 and maxValue 10: value 10 maps to
            // topPadding, 5 to 100 + topPadding, 0 to 200 + topPadding.
            point.y = (viewHeight - (data / maxValue) * viewHeight + topPadding)
            // Only a fresh PointF from setData has y == 0, so the first point equal to maxValue
            // becomes maxPoint. It is the same object, so later passes move it in place.
            maxPoint = if (maxPoint.y == 0f && maxValue == data) {
                point
            } else maxPoint
        }

        //linePath
        linePath.reset()
        for (index in 0 until points.size - 1) {
            val prePoint = points[index]
            val point = points[index + 1]
            if (index == 0) {//画起始点
                linePath.moveTo(prePoint.x, prePoint.y)
            }

            //画曲线
            val xc = (prePoint.x + point.x) / 2 //坐标中点x
            // Both control points sit at the horizontal midpoint at the end points' heights,
            // giving S-shaped segments that are flat at each data point. Fewer than two points
            // leave the path empty.
            linePath.cubicTo(xc, prePoint.y, xc, point.y, point.x, point.y)
        }

        //graphBgPath
        graphBgPath.set(linePath)
        val bottomY = measuredHeight - paddingBottom - axisLineOverlySize
        if (points.isNotEmpty()) {
            graphBgPath.lineTo(points.last().x, bottomY) //划到右下角
            graphBgPath.lineTo(leftPadding, bottomY) //划到左下角
        }

    }

    override fun onDraw(canvas: Canvas) {
        //画曲线图背景
        graphPaint.style = Paint.Style.FILL
        // Fill first, then the curve on top; the shader is cleared before the curve so its solid
        // colour applies.
        graphPaint.shader = graphBgGradient
        canvas.drawPath(graphBgPath, graphPaint)
        //画曲线
        graphPaint.color = Color.parseColor("#0AA490")
        graphPaint.style = Paint.Style.STROKE
        graphPaint.shader = null
        graphPaint.strokeWidth = lineWidth
        canvas.drawPath(linePath, graphPaint)
        //画线
        graphPaint.strokeWidth = 0.8f.dp2pxF
        // Vertical marker through the maximum spanning the padded height, then a dot filled in the
        // curve colour with a black ring.
        canvas.drawLine(maxPoint.x, 0f + paddingTop, maxPoint.x, height.toFloat() - paddingBottom, graphPaint)
        //画点
        graphPaint.style = Paint.Style.FILL
        canvas.drawCircle(maxPoint.x, maxPoint.y, lineWidth, graphPaint)
        graphPaint.strokeWidth = lineWidth * 0.7f
        graphPaint.color = Color.BLACK
        graphPaint.style = Paint.Style.STROKE
        canvas.drawCircle(maxPoint.x, maxPoint.y, lineWidth, graphPaint)
    }

}
