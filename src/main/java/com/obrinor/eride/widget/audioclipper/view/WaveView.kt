/*
 * Draws a stream of PCM sample values as a horizontally scrollable row of vertical bars, with the
 * bars between two clipping positions in activeColor. configure must run after measurement,
 * because bar spacing comes from measuredWidth and the clipper's durations. Samples then arrive
 * through addPcmSampleData and are drawn in onDraw, which also records contentWith. Drags and
 * flings drive a Scroller that computeScroll applies, contentWith bounds the scroll range, and
 * each scroll change is reported to the clipper as the visible window.
 */
package com.obrinor.eride.widget.audioclipper.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Scroller
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import com.obrinor.eride.widget.audioclipper.clipper.AudioClipper

internal class WaveView(context: Context, private val clipper: AudioClipper, @ColorInt private val activeColor: Int) : View(context) {


    private val normalColor by lazy { Color.parseColor("#DDDEE0") }
    private var rate: Int = 0
    private var waveScale: Int = 0
    private var sampleSpace: Float = 0f
    private var clipStartX: Float = 0f
    private var clipEndX: Float = 0f

    private val maxDuration: Float
        get() = clipper.maxUIDuration

    private val timeSecondPx: Float
        get() = clipper.timeSecondPx

    private val pcmSampleData: ArrayList<Short> by lazy { ArrayList<Short>() }
    private val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = 3f
        }
    }

    private var audioDurationUs: Long = 0L

    private var maxSample: Float = 0f

    private var waveData: FloatArray? = null

    /**
     * Right edge of the last drawn bar plus half the stroke, written by onDraw and used to bound
     * scrolling; it stays 0 until samples are drawn.
     */
    internal var contentWith = 0f
    internal val canClip: Boolean
        get() = contentWith >= measuredWidth

    internal val scroller: Scroller by lazy { Scroller(context, LinearInterpolator()) }
    internal val isScrolling: Boolean
        get() = !scroller.isFinished

    private val gestureDetector: GestureDetector by lazy {
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean {
                if (!scroller.isFinished) scroller.forceFinished(true)
                return true
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                // Drags past either end are ignored, and other targets are clamped to [0,
                // contentWith − width], e.g. scrollX 10 with distanceX −25 scrolls by −10 to 0;
                // zero-duration startScroll makes computeScroll jump there on the next frame.
                if ((scrollX == 0 && distanceX < 0) || (scrollX + measuredWidth > contentWith && distanceX > 0)) return true
                if (scrollX + distanceX < 0) {
                    scroller.startScroll(scrollX, 0, -scrollX, 0, 0)
                } else if (scrollX + distanceX + measuredWidth > contentWith) {
                    scroller.startScroll(scrollX, 0, (contentWith - measuredWidth - scrollX).toInt(), 0, 0)
                } else {
                    scroller.startScroll(scrollX, 0, distanceX.toInt(), 0, 0)
                }
                invalidate()
                return false
            }

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // Adding 0.9 before truncating rounds the fling limit up, e.g. 1234.3 − 1080 =
                // 154.3 becomes 155.
                scroller.fling(scrollX, 0, -velocityX.toInt(), 0, 0, (contentWith - measuredWidth + 0.9).toInt(), 0, 0)
                invalidate()
                return super.onFling(e1, e2, velocityX, velocityY)
            }
        })
    }

    fun reset() {
        pcmSampleData.clear()
        waveData = null
        contentWith = 0f
        invalidate()
    }

    internal fun forceStopScroll() {
        if (!scroller.isFinished) scroller.forceFinished(true)
    }

    internal fun configure(@IntRange(from = 0) rate: Int, @IntRange(from = 30) waveScale: Int, @IntRange(from = 1, to = 2) audioBytes: Int, @IntRange(from = 0) durationUs: Long) {
        scrollTo(0, 0)
        this.rate = rate
        this.waveScale = waveScale
        this.audioDurationUs = durationUs
        // Full scale is 127 for 1-byte samples, 32767 otherwise.
        maxSample = if (audioBytes == 1) Byte.MAX_VALUE.toFloat() else Short.MAX_VALUE.toFloat()
        // The first branch spreads bars so the first is at x=0 and the last at the right edge:
        // rate 100, waveScale 50 (integer division gives 2), maxDuration 10 gives 20 bars, 19
        // gaps, about 56.8 px on a 1080 px view. The other branch gives, e.g., 1000 / 2000 × 50 =
        // 25 px.
        sampleSpace = if (maxDuration < clipper.maxClipDuration) {
            measuredWidth.toFloat() / ((rate / waveScale * maxDuration + 0.9999).toInt() - 1)
        } else {
            (measuredWidth / (rate * maxDuration)) * waveScale.toFloat()
        }
    }


    internal fun addPcmSampleData(sampleData: Array<Short>) {
        // Posted to the view's handler so the list changes on the UI thread, where onDraw reads
        // it.
        handler.post {
            pcmSampleData.addAll(sampleData)
            invalidate()
        }
    }

    fun onClippingBarPositionChanged(startX: Float, endX: Float) {
        clipStartX = startX
        clipEndX = endX
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    override fun computeScroll() {
        // Redraw is requested until the offset reaches finalX, which keeps frames coming during a
        // fling.
        if (isScrolling && scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, 0)
            if (scrollX != scroller.finalX) {
                invalidate()
            }
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val timeSecondPx = timeSecondPx
        val startUs = (l * timeSecondPx)
        val endUs = ((l + measuredWidth) * timeSecondPx)
        clipper.onWavePositionChanged(startUs, endUs)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Until a clipping-bar position is reported, the highlight spans the whole view, so every
        // bar is active.
        if (clipEndX <= 0f) clipEndX = measuredWidth.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        pcmSampleData.takeIf { it.isNotEmpty() }?.toTypedArray()?.let {
            val baseY = measuredHeight / 2f
            var x = 0f
            baseY.let { baseY ->
                it.forEachIndexed { index, cur ->
                    x = sampleSpace * index
                    // Half-height is the sample's share of full scale times half the view height,
                    // at least 3, then × 0.8: height 200 and sample 16384 of 32767 give 40 px each
                    // side; zero or negative samples give 2.4 px.
                    val length = (cur / maxSample * baseY).coerceAtLeast(3f) * 0.8f
                    // Bar x is in content coordinates and clip positions in view coordinates,
                    // hence the scrollX subtraction.
                    paint.color = if (x - scrollX in clipStartX..clipEndX) activeColor else normalColor
                    canvas.drawLine(x, baseY - length, x, baseY + length, paint)
                }
            }
            contentWith = x + paint.strokeWidth / 2
        }
    }
}
