/*
 * Draws an audio clip selector: two draggable handles, each a vertical line with a triangular knob
 * at the bottom, a tinted band between them, the start and end times above, and an optional moving
 * playback line. Touch drags change the handles' pixel positions. calculateClippingTimeRange then
 * turns those positions into clip times in microseconds and display strings, using
 * clipper.timeSecondPx and the wave time window from onWavePositionChanged. It also reports the
 * offsets back to the clipper and redraws. onMeasure must run first to place the handles at the
 * view edges.
 */
package com.obrinor.eride.widget.audioclipper.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import com.obrinor.eride.widget.audioclipper.clipper.AudioClipper
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * startPosition and endPosition hold the handles' center x in view pixels. Every time value here
 * is derived from them, and only in calculateClippingTimeRange.
 */
internal class ClippingBar(
    context: Context,
    // 选中状态的颜色值
    selectedColor: Int,
    // 音频裁剪器
    private val clipper: AudioClipper
) : View(context) {

    // 编辑条未选中时的颜色
    private val normalBarColor = Color.parseColor("#C7C9CC")

    // 编辑条被选中时的颜色
    private val activeBarColor = selectedColor

    // 时间文字未选中时的颜色
    private val normalTextColor = Color.parseColor("#606266")

    // 时间文字被选中时的颜色
    private val activeTextColor = selectedColor

    // 编辑条宽度
    internal var clipperBarWidth: Int = 40

    // 编辑条线宽的一半
    internal val barLineWidthHalf: Int = 2

    // 编辑条宽度的一半
    internal val barWidthHalf: Float
        get() = clipperBarWidth / 2F

    // 编辑条高度
    internal val barHeight: Float
        get() = clipperBarWidth * sqrt(3F) / 2

    // 每px对应的时间（秒）
    private val timeSecondPx: Float
        get() = clipper.timeSecondPx


    /**
     * Converts the minimum clip duration into pixels, then adds the width of both handle lines.
     * For example, minClipDuration 3 and timeSecondPx 0.05 give 60 + 4 = 64 px, truncated by
     * toInt.
     */
    private val startEndMinSpace: Int
        // 起始和结束编辑条之间的最小位移间隙
        get() = (clipper.minClipDuration / timeSecondPx + barLineWidthHalf * 2).toInt()

    // 可拖动的编辑条
    private enum class TouchBar {
        Start,
        End
    }


    private val textPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            textSize = 30F
        }
    }

    private val barPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }


    // 示例时间文字的尺寸
    private val sampleTextSize by lazy {
        // A fixed sample string gives one stable text height, and a fixed width for the start
        // time, so the layout does not shift as the digits change.
        val sampleTimeStr = "00:00.00"
        Rect().also { textPaint.getTextBounds(sampleTimeStr, 0, sampleTimeStr.length, it) }
    }

    // 时间文字的高度
    private val sampleTextHeight by lazy {
        sampleTextSize.height()
    }

    // 单个时间文字的宽度
    private val sampleTextWidth by lazy {
        sampleTextSize.width()
    }

    // 时间文字区的高度
    internal val timeTextAreaHeight by lazy {
        // The bars, band and playback line are drawn from this y down to the bottom of the view,
        // leaving 20 px below the text.
        sampleTextHeight + 20
    }

    // 控制条路径
    private val startBarPath = Path()
    private val endBarPath = Path()


    // 正在操作的线条
    private var activeBar: TouchBar? = null

    // 上次点击位置
    private var lastTouchX = 0F

    // 是正在拖拽
    internal var isDragging = false
        private set

    // 开始线位移
    private var startPosition = 0F

    // 结束线位移
    private var endPosition = 0F

    // 剪辑开始时间
    internal var clipStartTimeUs = 0L
        /**
         * Written only by calculateClippingTimeRange, so it stays 0 until the wave window is set
         * or a handle is dragged.
         */
        private set

    // 剪辑结束时间
    internal var clipEndTimeUs = 0L
        private set

    // 波形图片开始时间
    private var waveStartTime = 0F

    // 波形图片结束时间
    private var waveEndTime = 0F

    /**
     * The display strings are refreshed together with the microsecond values, so they always show
     * the same times.
     */
    private var clipStartTimeStr = "00:00.00"
    private var clipEndTimeStr = "00:00.00"

    // 播放指示器位移
    private var playingPosition: Float? = null

    // 播放动画
    private var playingAnimator: ValueAnimator? = null

    // 波形图位置改变
    internal fun onWavePositionChanged(startTime: Float, endTime: Float) {
        // Stores the visible wave window, then recomputes the clip times against it.
        waveStartTime = startTime
        waveEndTime = endTime
        calculateClippingTimeRange()
    }

    // 开始试听
    internal fun onStartAudition() {
        // The playback line runs from the inner edge of the start line to the inner edge of the
        // end line. With a line half-width of 2, it goes from startPosition + 2 to endPosition -
        // 2.
        val start = startPosition + barLineWidthHalf
        val end = endPosition - barLineWidthHalf
        val animator = ValueAnimator.ofFloat(start, end)
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener {
            playingPosition = it.animatedValue as Float
            invalidate()
        }

        // The microsecond span becomes the duration in milliseconds. A 2.5 s clip is 2,500,000 us,
        // which gives 2500 ms. The linear interpolator keeps the line's speed constant over that
        // time.
        val duration = (clipEndTimeUs - clipStartTimeUs) / 1000

        animator.duration = duration
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {

            }

            // Clearing the position here hides the line once the sweep completes. onStopAudition
            // clears it directly as well.
            override fun onAnimationEnd(p0: Animator) {
                playingPosition = null
                invalidate()
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }

        })

        animator.start()
        playingAnimator = animator
    }

    // 停止试听
    internal fun onStopAudition() {
        playingPosition = null
        // The running animation is cancelled before the reference is dropped, so no update
        // listener keeps setting playingPosition.
        playingAnimator?.also { if (it.isStarted) it.cancel() }
        playingAnimator = null
        invalidate()
    }

    // 计算剪辑时间
    private fun calculateClippingTimeRange() {
        // Pixel distances from each edge limit are converted to seconds. Take width 1000,
        // barWidthHalf 20, startPosition 120, endPosition 880 and timeSecondPx 0.01. That gives
        // (120 - 20) * 0.01 = 1 s and (1000 - 20 - 880) * 0.01 = 1 s. Before measurement both
        // offsets are 0.
        val (startSeconds, endSeconds) = if (measuredWidth > 0) {
            Pair(
                (startPosition - barWidthHalf) * timeSecondPx,
                (measuredWidth - barWidthHalf - endPosition) * timeSecondPx
            )
        } else {
            Pair(0F, 0F)
        }
        // The start moves in from waveStartTime and the end moves in from waveEndTime. With a
        // 10–40 s window and the offsets above, the clip is 11–39 s, or 11,000,000 to 39,000,000
        // us.
        val startTime = waveStartTime + startSeconds
        clipStartTimeUs = (1_000_000.0 * startTime).toLong()
        val endTime = waveEndTime - endSeconds
        clipEndTimeUs = (1_000_000.0 * endTime).toLong()
        clipStartTimeStr = formatTime(startTime)
        clipEndTimeStr = formatTime(endTime)

        // Both values are measured from the left limit (barWidthHalf), not from the view's left
        // edge.
        clipper.onClippingBarPositionChanged(startPosition - barWidthHalf, endPosition - barWidthHalf)
        invalidate()
    }


    // 格式化为 分:秒.百分秒
    private fun formatTime(time: Float): String {
        // For 75.456: minute 1, second 15, and hundredths (7545.6 + 0.5) → 7546 % 100 = 46, which
        // gives "01:15.46".
        val total = (100 * time + 0.5).toInt()
        val minute = total / 6000
        val second = total / 100 % 60
        val s = total % 100
        return String.format("%02d:%02d.%02d", minute, second, s)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        val touchX = event.x
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                when {
                    // 判断是否点中开始线条，可点中的范围为编辑条宽度
                    abs(touchX - startPosition) <= clipperBarWidth -> {
                        activeBar = TouchBar.Start
                        isDragging = true
                        lastTouchX = touchX
                    }
                    // 判断是否点中结束线条，可点中的范围为编辑条宽度
                    abs(touchX - endPosition) <= clipperBarWidth -> {
                        activeBar = TouchBar.End
                        isDragging = true
                        lastTouchX = touchX
                    }
                    else -> {
                        return super.onTouchEvent(event)
                    }
                }
                invalidate()
                // Returning true claims the gesture, so the following MOVE events reach this view.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Moves are applied as the change since lastTouchX, not as the absolute touch x.
                // The handle therefore keeps its offset from the finger.
                if (isDragging) {

                    // 可实现移动的边界范围（两侧停留点前预留编辑条宽度的一半）
                    val lineWidthHalf = barWidthHalf
                    // With width 1000 and barWidthHalf 20, a handle center can range from 20 to
                    // 980.
                    val leftLimit = lineWidthHalf
                    val rightLimit = (measuredWidth - lineWidthHalf)

                    // 根据移动的线条变化
                    when (activeBar!!) {
                        // 移动开始线条
                        TouchBar.Start -> {

                            // 已在左边界且触摸点未越过左边界，则不进行移动
                            if (startPosition == leftLimit) {
                                // The exact float comparison works because the clamp below assigns
                                // leftLimit itself.
                                if (touchX <= leftLimit) {
                                    return true
                                }
                            }

                            // 判断点击移动的距离结果是否超出可编辑的范围
                            val startP = when {
                                // 点击移动的超过最小值，则把最小值延用
                                startPosition + (touchX - lastTouchX) < leftLimit -> leftLimit
                                else -> {
                                    // 当前开始的位移 + （点击位置 - 上次点击的位置）
                                    startPosition + (touchX - lastTouchX)
                                }
                            }

                            // 判断开始到结束之间的差距，是否达到最小间隙宽度
                            if (endPosition - startP < startEndMinSpace) {
                                // Here the start handle pushes the end handle ahead of it. With a
                                // minimum space of 64, endPosition 500 and startP 460, the gap is
                                // 40, so the end handle moves to 524.
                                val l = startP + startEndMinSpace
                                // 判断被推动的结束线是否超出右边界
                                if (l > rightLimit) {
                                    // If the pushed end would pass the right limit, both handles
                                    // pin there, exactly the minimum space apart.
                                    endPosition = rightLimit
                                    startPosition = rightLimit - startEndMinSpace
                                } else {
                                    endPosition = l
                                    startPosition = startP
                                }
                            } else {
                                // 当前开始的位移 + （点击位置 - 上次点击的位置）
                                startPosition = startP
                            }

                            // lastTouchX is updated only after a move is applied, so the next
                            // delta starts from this touch.
                            lastTouchX = touchX
                            calculateClippingTimeRange()
                        }

                        // 移动结束线条
                        TouchBar.End -> {

                            // 已在右边界且触摸点未越过右边界，则不进行移动
                            if (endPosition == rightLimit) {
                                // This mirrors the start branch. The end handle stops at the right
                                // limit and pulls the start handle left when the gap drops below
                                // the minimum.
                                if (touchX >= rightLimit) {
                                    return true
                                }
                            }

                            // 判断点击移动的距离结果是否超出可编辑的范围
                            val endP = when {
                                // 点击移动的超过最大值，则把最大值延用
                                endPosition + (touchX - lastTouchX) > rightLimit -> rightLimit
                                else -> {
                                    // 当前结束的位移 + （点击位置 - 上次点击的位置）
                                    endPosition + (touchX - lastTouchX)
                                }
                            }

                            // 判断开始到结束之间的差距，是否达到最小间隙宽度
                            if (endP - startPosition < startEndMinSpace) {
                                // The start handle is pulled to keep the minimum space. If that
                                // would cross the left limit, both pin at the left edge instead.
                                val l = endP - startEndMinSpace
                                // 判断开始（缩短）线是否达到最小限制
                                if (l < leftLimit) {
                                    startPosition = leftLimit
                                    endPosition = leftLimit + startEndMinSpace
                                } else {
                                    startPosition = l
                                    endPosition = endP
                                }
                            } else {
                                // 当前结束的位移 + （点击位置 - 上次点击的位置）
                                endPosition = endP
                            }
                            lastTouchX = touchX
                            calculateClippingTimeRange()
                        }

                    }
                    return true
                }
                return super.onTouchEvent(event)

            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Only isDragging is reset. activeBar keeps the last touched handle, so it stays
                // highlighted.
                isDragging = false
                return super.onTouchEvent(event)
            }
            else -> return super.onTouchEvent(event)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 初始化选中框的默认起始位置
        if (startPosition + endPosition == 0F) {
            // Both positions being 0 marks the handles as not yet placed. With width 1000 and
            // barWidthHalf 20, they start at 20 and 980. The clip times are not recomputed here.
            val viewWidth = measuredWidth
            val lineWidthHalf = barWidthHalf
            startPosition = lineWidthHalf
            endPosition = viewWidth - lineWidthHalf
        }

    }

    // 计算编辑条的路径
    private fun calculateTouchBar() {
        // 控件高
        val h = measuredHeight.toFloat()
        // 起始线清空没用的路径坐标，并计算可用的选中框坐标
        startBarPath.reset()
        startBarPath.apply {
            // The knob is an equilateral triangle. Its base is clipperBarWidth wide along the
            // bottom edge and its apex points up, barHeight above. A width of 40 gives a height of
            // about 34.6.
            moveTo(startPosition, h - barHeight)
            lineTo(startPosition + barWidthHalf, h)
            lineTo(startPosition - barWidthHalf, h)
            close()
        }

        // 结束线清空没用的路径坐标，并计算可用的选中框坐标
        endBarPath.reset()
        endBarPath.apply {
            moveTo(endPosition, h - barHeight)
            lineTo(endPosition + barWidthHalf, h)
            lineTo(endPosition - barWidthHalf, h)
            close()
        }

    }

    override fun onDraw(canvas: Canvas) {

        // 绘制选择框区域
        barPaint.color = (activeBarColor and 0x00FFFFFF) or 0x33000000
        // The active color's RGB is kept and its alpha is replaced with 0x33, so 0xFF2196F3
        // becomes 0x332196F3 for the band.
        canvas.drawRect(
            startPosition,
            timeTextAreaHeight.toFloat(),
            endPosition,
            measuredHeight.toFloat(),
            barPaint
        )


        // 绘制播放指示器
        playingPosition?.also {
            // The playback line is drawn after the band, so it shows on top of it.
            barPaint.color = Color.parseColor("#26AFCE")
            canvas.drawLine(
                it,
                timeTextAreaHeight.toFloat(),
                it,
                measuredHeight.toFloat(),
                barPaint
            )
        }


        // 绘制编辑条
        calculateTouchBar()
        // The paths are rebuilt on every draw so they follow the current positions. The handles
        // are drawn after the band and the playback line, so they cover them.
        drawBar(canvas, TouchBar.Start)
        drawBar(canvas, TouchBar.End)

        // 绘制时间
        drawTimes(canvas)

    }


    // 根据类型绘制编辑条
    private fun drawBar(canvas: Canvas, bar: TouchBar) {

        // 根据是否选中设置编辑条颜色
        barPaint.color = if (activeBar == bar) {
            activeBarColor
        } else {
            normalBarColor
        }

        val path: Path
        val position: Float
        when (bar) {
            TouchBar.Start -> {
                path = startBarPath
                position = startPosition
            }
            TouchBar.End -> {
                path = endBarPath
                position = endPosition
            }
        }

        // 绘制线条
        canvas.drawRoundRect(
            position - barLineWidthHalf,
            timeTextAreaHeight.toFloat(),
            position + barLineWidthHalf,
            measuredHeight.toFloat(),
            1F, 1F, barPaint
        )
        // 绘制滑块
        canvas.drawPath(path, barPaint)
    }


    private fun drawTimes(canvas: Canvas) {

        val measuredWidth = measuredWidth.toFloat()
        val startTextWidth = sampleTextWidth
        // The start label's width comes from the sample string, while the end label is measured
        // from its actual text.
        val endTextWidth = measureTextWidth(clipEndTimeStr)
        val height = sampleTextHeight.toFloat()
        val endPosition = endPosition
        val startPosition = startPosition
        val margin = 4F

        // When the handles are too close for two centered labels, the labels are joined side by
        // side around the midpoint. Say both widths are 100: then the threshold is 104. Handles at
        // 300 and 380 are 80 apart, so the pair, 204 wide, starts at 340 - 102 = 238.
        if (endPosition - startPosition < startTextWidth / 2F + endTextWidth / 2F + margin) {
            // 如果结束时间与开始时间之间的距离非常小，则合并起始时间

            val totalWidth = startTextWidth + margin + endTextWidth
            var left = (startPosition + (endPosition - startPosition) / 2) - totalWidth / 2

            // The joined pair is shifted so it stays fully inside the view.
            if (left < 0F) {
                left = 0F
            } else if (left + totalWidth > measuredWidth) {
                left = measuredWidth - totalWidth
            }

            // 绘制起始时间文字
            textPaint.color = getTimeStrColor(TouchBar.Start)
            // The y value is the text baseline, set to the sample text height, so the labels sit
            // at the top.
            canvas.drawText(clipStartTimeStr, left, height, textPaint)

            // 绘制结束时间文字
            textPaint.color = getTimeStrColor(TouchBar.End)
            canvas.drawText(clipEndTimeStr, left + startTextWidth + margin, height, textPaint)

        } else {

            // 起始时间算出来是负数，进行对齐左边
            var startTimeLeft = (startPosition - startTextWidth / 2F).let {
                // Each label is centered under its handle, then clamped to the view edges.
                if (it < 0F) {
                    0F
                } else {
                    it
                }
            }

            var endTimeLeft = (endPosition - endTextWidth / 2F).let {
                // 结束时间超过了控件宽度，则使用控件宽度 - 时间宽度进行对齐
                val dValue = (measuredWidth - endTextWidth)
                if (it > dValue) {
                    dValue
                } else {
                    it
                }
            }

            // Clamping one label against an edge can make it overlap the other. In that case the
            // other label is pushed a margin away from it.
            if (startTimeLeft == 0F && endTimeLeft < startTimeLeft + startTextWidth + margin) {
                // 如果起始时间已达到左边界（0F)，但未达到最小间隙值，则设置结束时间进行间隔
                endTimeLeft = startTimeLeft + startTextWidth + margin
            } else if (endTimeLeft == measuredWidth - endTextWidth && startTimeLeft + startTextWidth + margin > endTimeLeft) {
                // 如果结束时间已达到右边界，但未达到最小间隙值，则设置起始时间进行间隔
                startTimeLeft = endTimeLeft - startTextWidth - margin
            }

            // 绘制起始时间文字
            textPaint.color = getTimeStrColor(TouchBar.Start)
            canvas.drawText(clipStartTimeStr, startTimeLeft, height, textPaint)

            // 绘制结束时间文字
            textPaint.color = getTimeStrColor(TouchBar.End)
            canvas.drawText(clipEndTimeStr, endTimeLeft, height, textPaint)
        }

    }


    // 获取时间显示文字的颜色
    private fun getTimeStrColor(bar: TouchBar): Int {
        // This uses the same selection rule as drawBar, so each label matches its handle's color.
        return if (activeBar == bar) {
            activeTextColor
        } else {
            normalTextColor
        }
    }

    // 测量文本宽度
    private fun measureTextWidth(text: String): Int {
        val rect = Rect()
        textPaint.getTextBounds(text, 0, text.length, rect)
        // The extra pixel is added to the measured bounds width.
        return rect.width() + 1
    }

}
