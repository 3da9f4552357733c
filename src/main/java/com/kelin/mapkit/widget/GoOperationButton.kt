/*
 * Draws a rounded start/stop control that works in two modes chosen by isCycling. When not cycling
 * it is a plain pressable bar, and releasing a press on it asks the listener to start riding. When
 * cycling it shows a knob the user drags to the right. On release, onTouchEvent uses fling
 * velocity or finger position to decide whether the knob springs home or runs to the end,
 * animating circleButtonOffsetX between the two. onMeasure must run before touches or drawing,
 * because it sets the knob size and margin that the hit test, drag limits, end target and onDraw
 * all read.
 */
package com.kelin.mapkit.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.kelin.mapkit.R
import com.kelin.uikit.dp2pxF
import com.kelin.uikit.sp2pxF
import kotlin.math.abs

class GoOperationButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    /**
     * Width of the knob's outline. It is also subtracted from the knob diameter in onMeasure and
     * counted in circleCenterX.
     */
    private val circleStrokeWidth = 2.dp2pxF
    private val paint: Paint by lazy { Paint().apply { isAntiAlias = true } }
    private val textPaint: TextPaint by lazy {
        TextPaint().apply {
            isAntiAlias = true
            textSize = 16.sp2pxF
            textAlign = Paint.Align.CENTER
        }
    }
    private val bgRectF = RectF()
    private val rectRectF = RectF()
    private var circleDiameter: Float = 0.0f
    private var circleRadius: Float = 0.0f
    /**
     * Resting x of the knob centre with no drag offset. For example, radius 39.75, paddingLeft 0,
     * stroke 6 and margin 10.25 give 56.
     */
    private val circleCenterX: Float
        get() = circleRadius + paddingLeft + circleStrokeWidth + circleMargin
    private var heightHalf: Float = 0.0f
    // 圆形按钮的边距，距离上下左右边缘。
    private var circleMargin: Float = 0f
    /**
     * Changing the mode in either direction clears the drag offset, so the knob starts at rest;
     * the view never sets this itself.
     */
    var isCycling: Boolean = false
        set(value) {
            field = value
            circleButtonOffsetX = 0f
            invalidate()
        }
    /**
     * Horizontal drag offset of the knob from circleCenterX. onDraw adds it to the knob centre and
     * uses it to fade the hint text.
     */
    private var circleButtonOffsetX: Float = 0f
    private var onWantChangeCyclingStatusListener: ((button: GoOperationButton, isStartRiding: Boolean) -> Unit)? = null
    // 是否可以滑动。当用户按下的时候（onTouchEvent -> ACTION_DOWN）会设置该标识符。可以根据该标识符判断用户是否有滑动的意图。
    private var canSlide = false

    // 触摸速度追踪器。
    private val velocityTracker: VelocityTracker by lazy { VelocityTracker.obtain() }

    init {
        isFocusable = true
        isClickable = true
    }

    /**
     * Registers a single listener, and a later call replaces the earlier one. The Boolean is true
     * for a request to start riding and false for a request to stop.
     */
    fun doWantCyclingStatusChanged(l: (GoOperationButton, Boolean) -> Unit) {
        onWantChangeCyclingStatusListener = l
    }

    /**
     * Consumes every event by returning true, so the view receives the whole gesture. Pressed
     * state, canSlide and slideAction carry across the DOWN, MOVE and UP/CANCEL of one gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The tracker is emptied per gesture, but only MOVE events are added to it, so the
                // velocity reflects the drag alone.
                velocityTracker.clear()
                if (isCycling) {
                    // A slide is allowed only when the press lands within the knob's horizontal
                    // span, whose right edge is circleCenterX + circleRadius.
                    canSlide = (event.x <= circleCenterX + circleRadius)
                }
                // The pressed highlight shows for any press in plain mode, but in cycling mode
                // only when the press starts on the knob.
                isPressed = !isCycling || canSlide
                invalidate()
            }

            MotionEvent.ACTION_MOVE -> {
                velocityTracker.addMovement(event)
                // Units of 1000 give pixels per second, the scale that the 1500 and -100
                // thresholds below assume.
                velocityTracker.computeCurrentVelocity(1000)
                // The knob follows the finger only while its centre stays inside the track,
                // between radius + margin on the left and the end target on the right. Outside
                // that range it keeps its last offset.
                if (isCycling && canSlide && event.x > (circleRadius + circleMargin) && event.x < (width - circleMargin - circleRadius)) {
                    circleButtonOffsetX = event.x - circleCenterX
                    invalidate()
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isCycling) {
                    val velocity = velocityTracker.xVelocity
                    if (canSlide) {
                        val targetPoint = when {
                        // A cancelled gesture sends the knob back home.
                            event.action == MotionEvent.ACTION_CANCEL -> calculateTargetStatusToStart()
                        // 速度过快，判定为向右滑动到结束位置。
                            velocity > 1500 -> calculateTargetStatusToEnd()
                        // 速度过快，判定为向左滑动到起始位置。
                            velocity < -100 -> calculateTargetStatusToStart()
                        // 当滑动距离超过 60% * 控件宽度时，判定为向终点滑动。否则判定为回到起点位置。
                            event.x > width * 0.6 -> calculateTargetStatusToEnd()
                            else -> calculateTargetStatusToStart()
                        }

                        // The two targets use different coordinates: the end target is an absolute
                        // x of the knob centre, while the start target is an offset of 0. offsetX
                        // is therefore measured to match whichever target was chosen.
                        val offsetX = if (slideAction == SLIDE_ACTION_RIGHT) event.x else event.x - circleCenterX
                        // Animates only when the knob still has room to travel toward the target;
                        // otherwise the knob is reset straight to rest.
                        if ((slideAction == SLIDE_ACTION_RIGHT && offsetX < targetPoint) || (slideAction ==
                                        SLIDE_ACTION_LEFT && offsetX > targetPoint)) {
                            ValueAnimator.ofFloat(offsetX, targetPoint).apply {
                                // 动画时长最短为 100 毫秒。
                                duration = ((abs(offsetX - targetPoint) / width) * 1000 - abs(velocity) / 5).let { if (it < 100) 100L else it.toLong() }
                                interpolator = DecelerateInterpolator(2f)
                                addUpdateListener {
                                    // Converts the animated value back to an offset. The end run
                                    // animates an absolute x, so the resting centre is subtracted.
                                    circleButtonOffsetX = if (slideAction == SLIDE_ACTION_LEFT) it.animatedValue as Float else (it.animatedValue as Float) - circleCenterX
                                    invalidate()
                                }
                                addListener(object : Animator.AnimatorListener {
                                    override fun onAnimationRepeat(animation: Animator?) {
                                    }

                                    // Only a run that reached the end target asks to stop riding.
                                    // slideAction is cleared so the next gesture starts with no
                                    // action.
                                    override fun onAnimationEnd(animation: Animator?) {
                                        if (slideAction == SLIDE_ACTION_RIGHT) {
                                            onWantChangeCyclingStatus(false)
                                        }
                                        slideAction = 0
                                    }

                                    override fun onAnimationCancel(animation: Animator?) {
                                    }

                                    override fun onAnimationStart(animation: Animator?) {
                                    }
                                })
                                start()
                            }
                        } else {
                            // The knob is already at or past the target, so no animation is
                            // needed; reaching the end this way still asks to stop riding.
                            circleButtonOffsetX = 0f
                            invalidate()
                            if (slideAction == SLIDE_ACTION_RIGHT) {
                                onWantChangeCyclingStatus(false)
                            }
                            slideAction = 0
                        }
                    }
                } else if (event.action == MotionEvent.ACTION_UP) {
                    // When not cycling, lifting the finger asks to start riding.
                    onWantChangeCyclingStatus(true)
                }
                // Reset on every UP or CANCEL, so the next gesture must earn its slide from its
                // own DOWN.
                isPressed = false
                canSlide = false
            }

            else -> {
            }
        }
        return true
    }

    /**
     * Which target the last release chose: 0 for none, or one of the SLIDE_ACTION constants. The
     * animation callbacks read it after the gesture has ended.
     */
    private var slideAction = 0

    /**
     * Records the home direction as a side effect and returns offset 0.
     */
    private fun calculateTargetStatusToStart(): Float {
        slideAction = SLIDE_ACTION_LEFT
        // 回到起始位置时，圆形按钮的偏移量为 0。
        return 0f
    }

    /**
     * The returned value is an absolute x, not an offset, unlike calculateTargetStatusToStart.
     */
    private fun calculateTargetStatusToEnd(): Float {
        slideAction = SLIDE_ACTION_RIGHT
        // 终点为圆形按钮圆心可到达的最右侧坐标。
        return width - circleMargin - circleRadius
    }

    /**
     * Does nothing when no listener has been registered.
     */
    private fun onWantChangeCyclingStatus(isStartRiding: Boolean) {
        onWantChangeCyclingStatusListener?.invoke(this, isStartRiding)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        heightHalf = measuredHeight / 2f

        // 0.855：圆形按钮的直径与控件高度的比例。
        circleDiameter = measuredHeight * 0.855f - circleStrokeWidth
        // For example, height 100 and stroke 6 give diameter 79.5, radius 39.75 and margin 50 −
        // 39.75 = 10.25, so the knob sits vertically centred with equal space above and below.
        circleRadius = circleDiameter / 2f
        circleMargin = heightHalf - circleRadius

        // 设置背景图的尺寸
        bgRectF.apply {
            // The background fills the padded area, and drawBackground rounds it with half the
            // height as corner radius, giving a pill shape.
            left = paddingLeft.toFloat()
            top = paddingTop.toFloat()
            right = (measuredWidth - paddingRight).toFloat()
            bottom = (measuredHeight - paddingBottom).toFloat()
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (isCycling) {
            paint.color = (if (isPressed) resources.getColor(R.color.pink_ead2d4) else resources.getColor(R.color.pink_fbe7e9))
            // 背景色
            drawBackground(canvas, heightHalf)
            val colorRed = resources.getColor(R.color.red_da0f25)
            textPaint.color = colorRed
            // Fades the hint text three times faster than the knob moves, so it is fully
            // transparent after one third of the travel. For example, end target 900 and offset
            // 150 give x = 127 and alpha 128.
            val x = (circleButtonOffsetX / (width - circleMargin - circleRadius) * 255 * 3).toInt()
            textPaint.alpha = (255 - x.coerceIn(0, 255))
            val text = context.getString(R.string.slide_to_right_to_end)
            // 绘制提示文字，文字在y轴方向居中。
            drawText(canvas, text, heightHalf)
            // The fill reuses the pressed-dependent pink still set on paint from the background.
            paint.apply {
                style = Paint.Style.FILL
            }
            // 给出圆点中点位置
            val circleCenterX = this.circleCenterX + circleButtonOffsetX
            // 绘制圆形按钮。
            canvas.drawCircle(circleCenterX, heightHalf, circleRadius, paint)
            // The same circle is drawn again as an outline in the text colour. The style is set
            // back to FILL afterwards for the square.
            paint.apply {
                color = colorRed
                strokeWidth = circleStrokeWidth
                style = Paint.Style.STROKE
            }
            // 绘制圆形按钮的边框。
            canvas.drawCircle(circleCenterX, heightHalf, circleRadius, paint)
            paint.style = Paint.Style.FILL
            // 绘制圆形图标中间的方块。
            // 中间方块边长的一半
            val paddingWidth = circleRadius * 0.267f
            rectRectF.apply {
                left = circleCenterX - paddingWidth
                top = heightHalf - paddingWidth
                right = circleCenterX + paddingWidth
                bottom = heightHalf + paddingWidth
            }
            canvas.drawRect(rectRectF, paint)
        } else {
            // Plain mode always draws with no drag offset.
            circleButtonOffsetX = 0f
            paint.color = if (isPressed) resources.getColor(R.color.theme_color_pressed) else resources.getColor(R.color.theme_color)
            drawBackground(canvas, heightHalf)
            textPaint.color = Color.WHITE
            val text = context.getString(R.string.start_riding)
            drawText(canvas, text, heightHalf)
        }
    }

    private fun drawText(canvas: Canvas, text: String, centerY: Float) {
        //获取文字的边界尺寸，需要给出Rect和字符长度。
        Rect().let {
            textPaint.getTextBounds(text, 0, text.length, it)
            // Canvas.drawText takes a baseline. Subtracting the middle of the text bounds, whose
            // top is negative relative to the baseline, places the glyphs' visual centre at
            // centerY.
            val baseDrawY = centerY - (it.top + it.bottom) / 2
            canvas.drawText(text, width / 2f, baseDrawY, textPaint)
        }
    }

    private fun drawBackground(canvas: Canvas, radius: Float) {
        canvas.drawRoundRect(bgRectF, radius, radius, paint)
    }

    companion object {
        private const val SLIDE_ACTION_LEFT = 1
        private const val SLIDE_ACTION_RIGHT = 2
    }
}
