/*
 * Draws a pill-shaped ride button with two modes and turns touches into requests to start or stop
 * riding. When isCycling is false, the whole button is a tap target, and releasing it calls the
 * listener with true. When isCycling is true, a round thumb sits at the left end. A press that
 * starts on the thumb can drag it right, and on release the thumb either snaps back or animates to
 * the right end, then calls the listener with false. onMeasure derives the thumb geometry from the
 * height, onTouchEvent writes circleButtonOffsetX and slideAction, and onDraw reads the offset to
 * place the thumb and fade the hint text.
 */
package com.obrinor.eride.widget.map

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

import androidx.core.content.ContextCompat

import com.kelin.uikit.dp2pxF
import com.kelin.uikit.sp2pxF
import com.obrinor.eride.R

import kotlin.math.abs

/**
 * 用户行为：
 * 1.点击（骑行开始） [doWantCyclingStatusChanged]
 * 2.滑动（骑行结束） [doWantCyclingStatusChanged]
 */
class GoOperationButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * Only ACTION_MOVE events feed this tracker, so the velocity read at release is the one
     * computed at the last move.
     */
    private val velocityTracker by lazy { VelocityTracker.obtain() }

    init {
        isFocusable = true
        isClickable = true
    }

    /** 当想要改变骑行状态时 */
    private var onWantChangeCyclingStatusListener: ((view: GoOperationButton, wantCycling: Boolean) -> Unit)? = null
    /** 可滑动？ */
    private var canSlide = false
    /** 是否是骑行状态。若是则显示滑块按钮，文字提示向右滑动结束。 */
    var isCycling: Boolean = false
        set(value) {
            field = value
            // Switching mode puts the thumb back at the left end, so a new mode never starts from
            // a leftover drag position.
            circleButtonOffsetX = 0f
            invalidate()
        }

    /** 滑块半径 */
    private var circleRadius = 0F
    /** 滑块直径 */
    private var circleDiameter = 0F
    /** 滑块边距 */
    private var circleMargin = 0F
    /** 滑块描边宽度 */
    private val circleStrokeWidth = 2.dp2pxF
    /** 高度的一半（垂直中心） */
    private var heightHalf = 0F
    /** 滑块x轴偏移 */
    private var circleButtonOffsetX = 0F

    private val paint by lazy { Paint().apply {
        isAntiAlias = true
    } }

    private val textPaint by lazy { TextPaint().apply {
        isAntiAlias = true
        textSize = 16.sp2pxF
        textAlign = Paint.Align.CENTER
    } }

    /**
     * bgRectF is set in onMeasure to the padded content area for the background; rectRectF is
     * reused each frame for the square icon, so onDraw allocates no rectangle.
     */
    private val bgRectF = RectF()
    private val rectRectF = RectF()


    /** 当想要改变骑行状态时 */
    fun doWantCyclingStatusChanged(l: (view: GoOperationButton, wantCycling: Boolean) -> Unit) {
        // Only one listener is kept; a later call replaces the earlier one.
        onWantChangeCyclingStatusListener = l
    }

    private fun onWantChangeCyclingStatus(wantCycling: Boolean) {
        onWantChangeCyclingStatusListener?.invoke(this, wantCycling)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                velocityTracker.clear()
                if (isCycling) {
                    // The thumb's right edge is at circleCenterX + circleRadius, so only presses
                    // in that left strip arm the slide, and the pressed look follows the same
                    // test.
                    canSlide = event.x <= circleCenterX + circleRadius
                    isPressed = canSlide
                } else {
                    isPressed = true
                }
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                velocityTracker.addMovement(event)
                // An argument of 1000 gives pixels per second, the unit of the 1500 and -100
                // thresholds used at release.
                velocityTracker.computeCurrentVelocity(1000)
                // The thumb follows the finger only while its center stays between circleMargin +
                // circleRadius and width - circleMargin - circleRadius; outside that band the last
                // offset is kept.
                if (isCycling && canSlide && event.x > circleMargin + circleRadius && event.x < width - circleMargin - circleRadius) {
                    // The offset is measured from the resting center, so with circleCenterX at 54
                    // a finger at x 300 gives an offset of 246.
                    circleButtonOffsetX = event.x - circleCenterX//计算滑块偏移
                    invalidate()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                circleButtonOffsetX = 0F
                isPressed = false
                canSlide = false
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                if (isCycling) {
                    val xVelocity = velocityTracker.xVelocity//滑动的速度
                    if (canSlide) {
                        val minStatusValue: Float
                        //若滑动速率快则直接将滑块移至对应端，否则根据抬起时的坐标判断
                        if (xVelocity > 1500) {
                            // These helpers also set slideAction, which the comparison, the update
                            // listener and the end listener all read.
                            minStatusValue = calculateTargetStatusToEnd()
                        } else if (xVelocity < -100) {
                            minStatusValue = calculateTargetStatusToStart()
                        } else {
                            minStatusValue = if (event.x > width * 0.6) {
                                calculateTargetStatusToEnd()
                            } else {
                                calculateTargetStatusToStart()
                            }
                        }
                        // The two targets use different measures: the right target is an absolute
                        // x for the thumb center, while the left target 0 is an offset. endOffset
                        // is taken in the matching measure.
                        val endOffset = if (slideAction == SLIDE_ACTION_RIGHT) event.x else event.x - circleCenterX
                        // The code animates only while the thumb still has to travel toward its
                        // target; if the finger is already at or past it, the else branch settles
                        // at once.
                        if ((slideAction == SLIDE_ACTION_RIGHT && endOffset < minStatusValue) || (slideAction == SLIDE_ACTION_LEFT && endOffset > minStatusValue)) {
                            val animator = ValueAnimator.ofFloat(endOffset, minStatusValue)
                            // Duration is the distance as a share of the width times 1000 ms,
                            // minus a fifth of the speed, with a floor of 100 ms. For example,
                            // width 1000, distance 400 and speed 500 px/s give 400 - 100 = 300 ms.
                            var duration = (abs(endOffset - minStatusValue) / width * 1000 - abs(xVelocity) / 5).toLong()
                            if (duration < 100) {
                                duration = 100;
                            }
                            animator.duration = duration
                            animator.interpolator = DecelerateInterpolator(2f)
                            animator.addUpdateListener {
                                // This turns the animated value back into an offset: left-side
                                // values already are offsets, while right-side values are absolute
                                // x, so circleCenterX is subtracted.
                                circleButtonOffsetX = if (slideAction == SLIDE_ACTION_LEFT) {
                                    it.animatedValue as Float
                                } else {
                                    (it.animatedValue as Float) - circleCenterX
                                }
                                invalidate()
                            }
                            animator.addListener(object : Animator.AnimatorListener {
                                override fun onAnimationRepeat(animation: Animator) { }
                                override fun onAnimationCancel(animation: Animator) { }
                                override fun onAnimationStart(animation: Animator) { }
                                override fun onAnimationEnd(animation: Animator) {
                                    // Only reaching the right end asks to stop riding, and
                                    // clearing slideAction lets the next release choose afresh.
                                    if (slideAction == SLIDE_ACTION_RIGHT) {
                                        onWantChangeCyclingStatus(false)
                                    }
                                    slideAction = 0
                                }
                            })
                            animator.start()
                        } else {
                            // When no travel is needed, the thumb is drawn at rest at once, and
                            // the stop request still fires if the chosen target was the right end.
                            circleButtonOffsetX = 0F
                            invalidate()
                            if (slideAction == SLIDE_ACTION_RIGHT) {
                                onWantChangeCyclingStatus(false)
                            }
                            slideAction = 0
                        }
                    }
                } else {
                    // Outside riding mode, any release anywhere on the button asks to start
                    // riding.
                    onWantChangeCyclingStatus(true)
                }
                isPressed = false
                canSlide = false
            }
        }

        return true
    }

    /**
     * Holds the end chosen at the last release (SLIDE_ACTION_LEFT or SLIDE_ACTION_RIGHT) until the
     * snap finishes; 0 means none.
     */
    private var slideAction = 0

    companion object {
        private const val SLIDE_ACTION_RIGHT = 2
        private const val SLIDE_ACTION_LEFT = 1
    }

    /** 计算按钮滑块至最左边的目标值 */
    private fun calculateTargetStatusToStart(): Float {
        slideAction = SLIDE_ACTION_LEFT
        return 0F
    }

    /** 计算按钮滑块至最右边的目标值 */
    private fun calculateTargetStatusToEnd(): Float {
        slideAction = SLIDE_ACTION_RIGHT
        // This is the thumb center's x at the right end, the same upper bound that limits
        // dragging.
        return width - circleMargin - circleRadius
    }

    /** 默认的滑块按钮中心水平坐标 */
    private val circleCenterX: Float
        get() = circleRadius + paddingLeft + circleStrokeWidth + circleMargin

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        heightHalf = measuredHeight / 2F
        // The thumb takes 85.5% of the height minus its stroke and is centered vertically, so
        // circleMargin is the gap on each side. For example, a height of 100 px and a 4 px stroke
        // give diameter 81.5, radius 40.75 and margin 9.25.
        circleDiameter = measuredHeight * 0.855F - circleStrokeWidth
        circleRadius = circleDiameter / 2F
        circleMargin = heightHalf - circleRadius

        // The background uses the padded area, while heightHalf comes from the full measured
        // height.
        bgRectF.left = paddingLeft.toFloat()
        bgRectF.top = paddingTop.toFloat()
        bgRectF.right = (measuredWidth - paddingRight).toFloat()
        bgRectF.bottom = (measuredHeight - paddingBottom).toFloat()
    }

    override fun onDraw(canvas: Canvas) {

        if (isCycling) {
            //绘制滑块按钮
            paint.color = if (isPressed)
                ContextCompat.getColor(context, R.color.pink_ead2d4)
            else
                ContextCompat.getColor(context, R.color.pink_fbe7e9)
            drawBackground(canvas, heightHalf)
            val textColor = ContextCompat.getColor(context, R.color.red_da0f25)

            //绘制文字，滑块越靠右文字越透明
            textPaint.color = textColor
            // The text fades three times as fast as the thumb travels and is fully transparent a
            // third of the way along. For example, a track end of 900 and an offset of 100 give
            // 100/900*765 = 85, so alpha is 170.
            textPaint.alpha = 255 - (circleButtonOffsetX / (width - circleMargin - circleRadius) * 255 * 3).toInt().coerceIn(0, 255)
            drawText(canvas, context.getString(R.string.slide_to_right_to_end), heightHalf)

            //绘制滑块圆
            paint.style = Paint.Style.FILL
            val circleX = circleCenterX + circleButtonOffsetX
            canvas.drawCircle(circleX, heightHalf, circleRadius, paint)
            // paint keeps the text color after the stroke, so the square below is filled in that
            // same color; reordering these steps changes its color.
            paint.color = textColor
            paint.strokeWidth = circleStrokeWidth
            paint.style = Paint.Style.STROKE
            canvas.drawCircle(circleX, heightHalf, circleRadius, paint)
            //绘制滑块正方形
            paint.style = Paint.Style.FILL
            // The square's half side is 26.7% of the radius, and it is centered on the thumb's
            // current x, so it moves with the thumb.
            val halfSquareWidth = circleRadius * 0.267F
            rectRectF.left = circleX - halfSquareWidth
            rectRectF.top = heightHalf - halfSquareWidth
            rectRectF.right = circleX + halfSquareWidth
            rectRectF.bottom = heightHalf + halfSquareWidth
            canvas.drawRect(rectRectF, paint)
        } else {
            //绘制背景
            circleButtonOffsetX = 0f
            // Outside riding mode, only the themed pill and a white label are drawn, and the thumb
            // offset has just been cleared.
            paint.color = if (isPressed) ContextCompat.getColor(context, R.color.theme_color_pressed) else ContextCompat.getColor(context, R.color.theme_color)
            drawBackground(canvas, heightHalf)
            textPaint.color = Color.WHITE
            val text = context.getString(R.string.riding_navigation)
            //绘制文字
            drawText(canvas, text, heightHalf)
        }
    }

    private fun drawText(canvas: Canvas, text: String, dy: Float) {
        val textBounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        // Bounds top is negative above the baseline, so subtracting the bounds' vertical midpoint
        // from dy centers the glyphs on dy instead of resting them on it.
        val textOffsetY = (textBounds.top + textBounds.bottom) / 2
        canvas.drawText(text, width / 2f, dy - textOffsetY, textPaint);
    }

    private fun drawBackground(canvas: Canvas, centerY: Float) {
        // A corner radius of half the height makes both ends fully round.
        canvas.drawRoundRect(bgRectF, centerY, centerY, paint)
    }
}
