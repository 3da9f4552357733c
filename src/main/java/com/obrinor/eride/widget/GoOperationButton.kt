/*
 * Draws a pill-shaped ride button whose look and touch handling depend on isCycling. When not
 * cycling, a release inside the gesture reports wantCycling = true to the registered listener.
 * When cycling, a press on the circle lets the user drag it to the right. On release, the speed
 * and position pick one of two animations: one runs the circle to the right end and then reports
 * false, the other slides it back to rest. onMeasure derives the circle geometry from the view
 * height, and both touch handling and drawing use it. circleButtonOffsetX is shared by the drag,
 * the animator and onDraw.
 */
package com.obrinor.eride.widget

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
import com.obrinor.eride.R
import com.obrinor.eride.util.LogHelper
import com.kelin.uikit.dp2pxF
import com.kelin.uikit.sp2pxF
import kotlin.math.abs

/**
 * 骑行开始/结束的按钮。
 */
class GoOperationButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    /**
     * Values for slideAction; 0 means no slide is pending, and the animation end resets it to 0.
     */
    companion object {
        private const val SLIDE_ACTION_LEFT = 1
        private const val SLIDE_ACTION_RIGHT = 2
    }

    private var circleDiameter = 0f //圆的直径
    private var circleRadius = 0f //圆的半径
    /**
     * Set in onMeasure to heightHalf minus circleRadius, so the circle sits vertically centred
     * with the same gap at the left rest position and at the right stop.
     */
    private var circleMargin = 0f
    private val circleStrokeWidth by lazy { 2.dp2pxF }
    private var heightHalf = 0f //控件高度的一半
    /**
     * Redraws on change; when false, onDraw also resets the circle offset to 0.
     */
    var isCycling = false //是否正在骑行 默认false
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Resting centre of the circle; the drawn centre adds circleButtonOffsetX.
     */
    private val circleCenterX get() = circleRadius + paddingLeft + circleStrokeWidth + circleMargin //圆心的x坐标

    /**
     * Only one listener is held; each call to doWantCyclingStatusChanged replaces the previous
     * one.
     */
    private var onWantChangeCyclingStatusListener: ((view: GoOperationButton, wantCycling: Boolean) -> Unit)? = null

    private val paint: Paint by lazy {
        Paint().apply { isAntiAlias = true }
    }
    private val textPaint: TextPaint by lazy {
        TextPaint().apply {
            isAntiAlias = true
            textSize = 18.sp2pxF
            textAlign = Paint.Align.CENTER
        }
    }
    private val bgRectF = RectF()
    private val rectRectF = RectF()

    /**
     * Horizontal shift of the circle from rest. It is written by ACTION_MOVE and the animator and
     * read by onDraw for the circle and the text fade.
     */
    private var circleButtonOffsetX = 0f
    private var slideAction = 0 //上次滑动的action类型
    private var canSlide = false //是否可以滑动
    /**
     * Cleared on each ACTION_DOWN and fed only by ACTION_MOVE events, so the release velocity
     * comes from the moves alone.
     */
    private val velocityTracker by lazy { VelocityTracker.obtain() }

    init {
        isFocusable = true
        isClickable = true
    }

    fun doWantCyclingStatusChanged(l: (view: GoOperationButton, wantCycling: Boolean) -> Unit) {
        onWantChangeCyclingStatusListener = l
    }

    /**
     * Always returns true, so the view keeps receiving the MOVE and UP events of a gesture it
     * accepted.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                velocityTracker.clear()
                val pressed: Boolean
                if (isCycling) {
                    //骑行时，只有按在圆形按钮上才可以滑动
                    canSlide = event.x <= circleCenterX + circleRadius
                    pressed = canSlide
                } else {
                    //非骑行时，按下可以触发按钮
                    pressed = true
                }
                isPressed = pressed
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                velocityTracker.addMovement(event)
                //计算速度
                velocityTracker.computeCurrentVelocity(1000 /* 单位：秒 */)
                if (isCycling && canSlide) {
                    //只有骑行时，才去根据滑动移动圆形按钮
                    // 移动圆形按钮
                    if (event.x > circleCenterX && event.x < width - circleMargin - circleRadius) {
                        circleButtonOffsetX = event.x - circleCenterX
                        invalidate()
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isCycling) {
                    // 计算是左滑还是右滑。判断左右滑的参考：滑动速度和滑动过的距离
                    val xVelocity = velocityTracker.xVelocity
                    LogHelper.kelin.d("==========>", "速率=$xVelocity")
                    if (canSlide) {
                        val targetX: Float //目标跳转位置
                        // Example: a release at 700 px in a 1000 px view finishes to the right
                        // (700 > 600), as does any release faster than 1500 px/s rightward;
                        // ACTION_CANCEL always returns left.
                        if (event.action == MotionEvent.ACTION_UP && (xVelocity > 1500 || event.x > width * 0.6)) {
                            //右滑
                            slideAction = SLIDE_ACTION_RIGHT
                            targetX = width - circleMargin - circleRadius
                        } else {
                            //左滑
                            slideAction = SLIDE_ACTION_LEFT
                            targetX = 0f
                        }
                        var startX = event.x
                        // Right animates absolute x values and subtracts circleCenterX in the
                        // update listener; left animates offsets directly. Both end as offsets: 0
                        // at rest, or the right stop minus the resting centre.
                        if (slideAction != SLIDE_ACTION_RIGHT) {
                            //left。则需要减去“闭合”位置的偏移量
                            startX -= circleCenterX
                        }
                        // 圆形按钮滑动到目标位置的动画
                        val resetAnimator = ValueAnimator.ofFloat(startX, targetX)//目标跳转位置
                        // Example: width 1000, startX 300, targetX 950, xVelocity 2000 gives 650 -
                        // 400 = 250 ms; leftward (negative) velocity lengthens it.
                        var duration = (abs(startX - targetX) / width * 1000 - xVelocity / 5).toLong()
                        if (duration < 100) {
                            //动画时间最少100
                            duration = 100
                        }
                        resetAnimator.duration = duration
                        resetAnimator.interpolator = DecelerateInterpolator(2f)
                        resetAnimator.addUpdateListener { animation ->
                            val offset = (if (slideAction == SLIDE_ACTION_LEFT) {
                                //left
                                animation.animatedValue as Float
                            } else {
                                (animation.animatedValue as Float) - circleCenterX
                            } )
                            circleButtonOffsetX = offset
                            invalidate()
                        }
                        resetAnimator.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator?) {
                            }

                            // Only a finished right slide reports false; isCycling itself stays
                            // unchanged until the listener sets it.
                            override fun onAnimationEnd(animation: Animator?) {
                                if (slideAction == SLIDE_ACTION_RIGHT) {
                                    //交给外部处理，是否应该关闭骑行页
                                    onWantChangeCyclingStatus(false)
                                }
                                slideAction = 0
                            }

                            override fun onAnimationCancel(animation: Animator?) {
                            }

                            override fun onAnimationStart(animation: Animator?) {
                            }
                        })
                        resetAnimator.start()
                    }
                } else if (event.action == MotionEvent.ACTION_UP) {
                    //达到点击的效果
                    onWantChangeCyclingStatus(true)
                }
                //ACTION_UP
                isPressed = false
                // Cleared on every release or cancel, so the next gesture must start on the circle
                // again to drag.
                canSlide = false
            }
        }
        return true
    }

    private fun onWantChangeCyclingStatus(wantCycling: Boolean) {
        onWantChangeCyclingStatusListener?.invoke(this, wantCycling)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        heightHalf = measuredHeight / 2f
        // Example: height 100 px with a 4 px stroke gives diameter 81.5, radius 40.75, margin
        // 9.25.
        circleDiameter = measuredHeight * 0.855f - circleStrokeWidth
        circleRadius = circleDiameter / 2
        circleMargin = heightHalf - circleRadius
        bgRectF.left = paddingLeft.toFloat()
        bgRectF.top = paddingTop.toFloat()
        bgRectF.right = (measuredWidth - paddingRight).toFloat()
        bgRectF.bottom = (measuredHeight - paddingBottom).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        if (isCycling) {
            //正在骑行。骑行状态按钮：显示文字【右滑结束】
            paint.color = if (isPressed) {
                resources.getColor(R.color.pink_ead2d4)
            } else {
                //非按压状态，普通背景
                resources.getColor(R.color.pink_fbe7e9)
            }
            //绘制背景
            drawBackground(canvas, heightHalf)
            val textColor = resources.getColor(R.color.red_da0f25)
            textPaint.color = textColor
            // The text fades three times faster than the circle travels. Example: a track of 950
            // and an offset of 200 give 161, so alpha is 94; from one third of the track on, alpha
            // is 0.
            val percentOfMove = (circleButtonOffsetX / (width - circleMargin - circleRadius) * 255 * 3).toInt()
            textPaint.alpha = 255 - (if (percentOfMove > 255) 255 else percentOfMove)
            drawText(canvas, "右滑结束", heightHalf)
            paint.style = Paint.Style.FILL
            // 画内圆
            val circleCenterX = circleCenterX + circleButtonOffsetX
            canvas.drawCircle(circleCenterX, heightHalf, circleRadius, paint)
            // 画圆环
            paint.color = textColor
            paint.strokeWidth = circleStrokeWidth
            paint.style = Paint.Style.STROKE
            canvas.drawCircle(circleCenterX, heightHalf, circleRadius, paint)
            // 画圆环中心的 “正方形”
            paint.style = Paint.Style.FILL
            // The filled square's half side is 0.267 of the radius, centred on the moving circle.
            val rectHalfWidth = circleRadius * 0.267f
            rectRectF.left = circleCenterX - rectHalfWidth
            rectRectF.top = heightHalf - rectHalfWidth
            rectRectF.right = circleCenterX + rectHalfWidth
            rectRectF.bottom = heightHalf + rectHalfWidth
            canvas.drawRect(rectRectF, paint)
        } else {
            //非骑行状态，按钮显示文字【立即骑行】
            circleButtonOffsetX = 0f
            paint.color = if (isPressed) {
                resources.getColor(R.color.theme_color_pressed)
            } else {
                resources.getColor(R.color.theme_color)
            }
            //绘制背景
            drawBackground(canvas, heightHalf)
            textPaint.color = Color.WHITE
            drawText(canvas, "立即骑行", heightHalf)
        }
    }

    private fun drawText(canvas: Canvas, text: String, centerY: Float) {
        val rect = Rect()
        textPaint.getTextBounds(text, 0, text.length, rect)
        // rect.top is negative above the baseline. Example: top -40 and bottom 10 give rh -15, so
        // the baseline is placed at centerY + 15 to centre the glyphs; the division is integer.
        val rh = (rect.top + rect.bottom) / 2
        canvas.drawText(text, width / 2f, centerY - rh, textPaint)
    }

    private fun drawBackground(canvas: Canvas, radius: Float) {
        // With radius equal to half the height, both ends become full semicircles.
        canvas.drawRoundRect(bgRectF, radius, radius, paint)
    }
}
