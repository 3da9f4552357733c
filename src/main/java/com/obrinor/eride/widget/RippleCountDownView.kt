/*
 * Shows a countdown as a filled circle holding the current second, with rings that grow outward
 * from it and fade as they go. startCountDown resets the state and posts two runnables. The ring
 * runnable starts a ValueAnimator into lineAnimators every rippleSpeed / rippleCount ms, and the
 * countdown runnable lowers currentSecond once a second. onDraw reads every stored animator's
 * value and reposts invalidateRunnable, so the view keeps redrawing itself about every 16 ms. When
 * the count reaches zero, onFinished cancels the animators, drops every pending runnable and then
 * calls the listener.
 */
package com.obrinor.eride.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.core.content.ContextCompat

import com.obrinor.eride.R

class RippleCountDownView : View {

    /**
     * 水波线的样式，包括颜色
     */
    private val paint: Paint by lazy {
        // One paint serves both the filled centre circle and the rings, so onDraw has to reset
        // style and alpha before each use; strokeWidth is read from lineWidth only on first
        // access.
        val p = Paint()
        p.isAntiAlias = true
        p.isDither = true
        p.color = ContextCompat.getColor(context, R.color.colorAccent)
        p.strokeWidth = lineWidth
        p
    }

    /**
     * 倒计时的 Text 的样式，包括颜色
     */
    private val textPaint: TextPaint by lazy {
        val p = TextPaint()
        p.isAntiAlias = true
        // Lazy creation lets sp2pxF reach context resources after construction; the size is 44sp
        // converted by the current display metrics.
        p.textSize = sp2pxF(44)
        p.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        p.color = Color.WHITE
        p.textAlign = Paint.Align.CENTER    //居中可绘制
        p
    }

    /** 线宽 */
    private var lineWidth: Float = 3f

    /** Text 与中间圆的内边距 */
    private val textPadding: Int = 20

    /** 当前 Text 的宽度：选用最长的两位数 */
    private val textWidth: Float
        get() = textPaint.measureText("99")

    /** 水波的毫秒速度 */
    private var rippleSpeed = 5000L

    /** 最大可见水波条数 */
    private var rippleCount = 5

    /** 存储当前已创建水波动画的集合 */
    private val lineAnimators = HashSet<ValueAnimator>()

    /** 创建最小半径圆的数值 */
    private val minRadius: Float
        get() = textWidth / 2 + textPadding

    /** 创建最大半径圆的数值 */
    private val maxRadius: Float
        get() = Math.min(width, height) / 2f - lineWidth

    /** 水波中心X坐标 */
    private val centerX: Float
        get() = width / 2f

    /** 水波中心Y坐标 */
    private val centerY: Float
        get() = height / 2f

    /** 创建时的秒数 */
    private var totalSecond = 15

    /** 当前倒计时秒数 */
    private var currentSecond = 15

    /** 开始倒计时 */
    fun startCountDown(
        second: Int,
        speed: Long = 4000L,
        maxRippleCount: Int = 5,
        onFinished: () -> Unit
    ) {
        this.totalSecond = second
        this.currentSecond = second
        this.rippleSpeed = speed
        this.rippleCount = maxRippleCount
        this.onFinishedListener = onFinished
        // Clearing any pending runnables first keeps a restart from doubling the ring spawn rate
        // or the tick rate; rings already in lineAnimators keep running.
        removeCallbacks(createLineAnimRunnable)
        removeCallbacks(countDownRunnable)
        post(createLineAnimRunnable)// 创建水波动画
        // The first tick waits a full second, so the starting number is shown for one second
        // before it changes.
        postDelayed(countDownRunnable, 1000L) // 延迟1秒后开始更改秒数
    }

    /** 水波创建任务 */
    private val createLineAnimRunnable by lazy {
        object : Runnable {
            override fun run() {
                // minRadius and maxRadius are read when each ring is created; for a 300 px square
                // view maxRadius is 300/2 - 3 = 147.
                val valueAnim = ValueAnimator.ofFloat(minRadius, maxRadius)
                    .setDuration(rippleSpeed)
                valueAnim.repeatCount = 0
                valueAnim.interpolator = DecelerateInterpolator()
                lineAnimators.add(valueAnim)
                valueAnim.start()
                // With the defaults of 4000 ms and 5 rings, a new ring starts every 800 ms, so
                // about five rings are alive at once.
                postDelayed(this, rippleSpeed / rippleCount)
            }
        }
    }

    /** 倒计时秒数修改任务 */
    private val countDownRunnable by lazy {
        object : Runnable {
            override fun run() {
                // Pre-decrement: starting at 3, the ticks give 2 and 1, and the third tick reaches
                // 0 and finishes without posting again.
                val current = --currentSecond
                if (current <= 0) {
                    onFinished() //结束
                    return
                }
                postDelayed(this, 1000L)
            }
        }
    }

    /** 动画的刷新任务，类似 uiRunnable 不断刷新界面 */
    private val invalidateRunnable by lazy {
        object : Runnable {
            override fun run() {
                invalidate()
            }
        }
    }

    /** 完成监听器 */
    private var onFinishedListener: (() -> Unit)? = null

    /** 倒计时最后的操作 */
    private fun onFinished() {
        // 停止并清除所有的属性动画
        val iterator = lineAnimators.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            next.cancel()
        }
        lineAnimators.clear()
        // 移除所有的水波移除、秒数移除以及动画刷新
        removeCallbacks(createLineAnimRunnable)
        removeCallbacks(countDownRunnable)
        removeCallbacks(invalidateRunnable)
        // The listener runs last, after every callback is removed, so it can call startCountDown
        // again.
        onFinishedListener?.invoke()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Rescheduling from onDraw gives a frame loop that runs only while the view is actually
        // drawn.
        postDelayed(invalidateRunnable, 16L)

        // 绘制最小半径的圆
        paint.apply {
            style = Paint.Style.FILL
            alpha = 255
        }
        canvas.drawCircle(centerX, centerY, minRadius, paint)

        // 绘制倒计时的 Text
        val baseline = centerY + textPaint.fontMetrics.run { descent } + textPaint.textSize / 10
        canvas.drawText(currentSecond.toString(), centerX, baseline, textPaint)

        // 绘制水波
        paint.style = Paint.Style.STROKE
        lineAnimators.forEach {
            val currentValue = it.animatedValue as Float
            // Alpha falls linearly with radius: a ring at 73.5 of a 147 max gets alpha 127, and a
            // ring at max gets 0.
            val fraction = currentValue / maxRadius
            paint.alpha = ((1 - fraction) * 255).toInt()
            canvas.drawCircle(centerX, centerY, currentValue, paint)
        }
    }

    /**
     * 将 sp 大小转换为 px
     */
    private fun sp2pxF(sp: Int): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), context.resources.displayMetrics)
    }
}
