/*
 * A ViewGroup that shows the audio clipping UI and implements MediaClipper by forwarding every
 * call to an AudioClipper delegate. The delegate owns two child views, clippingBar and waveView.
 * This view measures and places them so the wave sits between the bar's handles, below the time
 * text area and above the bar strip. onDraw paints a white rounded background, and since a
 * ViewGroup draws itself before its children, the background stays behind them.
 */
package com.obrinor.eride.widget.audioclipper.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.util.AttributeSet
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import androidx.annotation.ColorInt
import com.obrinor.eride.R
import com.obrinor.eride.widget.audioclipper.clipper.AudioClipper
import com.obrinor.eride.widget.audioclipper.clipper.ClipError
import com.obrinor.eride.widget.audioclipper.clipper.MediaClipper
import java.io.File

/**
 * 音频、视频剪辑 view
 *
 *
 */
class AudioClippingView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr), MediaClipper {

    private val barPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.WHITE
        }
    }
    
    @ColorInt
    private var color: Int = Color.BLACK

    /**
     * Lazy creation captures color at its first access. init reads the styled color before
     * touching delegate, so the attribute value reaches the clipper. Only maxClipDuration and
     * allowLessThanMaxDuration override the factory defaults.
     */
    private val delegate: AudioClipper by lazy {
        MediaClipper.audio(
                clipperView = this,
                color = color,
                maxClipDuration = 4f,
                allowLessThanMaxDuration = true
        )
    }

    init {
        val typeArray =
                context.obtainStyledAttributes(attrs, R.styleable.AudioClippingView)
        // Index 0 is the first attribute of the styleable, and it falls back to black when unset.
        color = typeArray.getColor(0, color)

        typeArray.recycle()

        // ViewGroups skip onDraw by default, and without this the background rectangle would never
        // be painted.
        setWillNotDraw(false)
        // This is the first access, so the delegate and its child views are built here during
        // construction.
        delegate.init()
    }

    override fun isDemoPlaying(): Boolean {
        return delegate.isDemoPlaying()
    }

    override fun addDemoStateChangedListener(listener: (Boolean) -> Unit) {
        delegate.addDemoStateChangedListener(listener)
    }

    override fun setDataSource(uri: Uri, callback: (ClipError?) -> Unit) {
        delegate.setDataSource(uri, callback)
    }

    override fun switchDemoPlay() {
        delegate.switchDemoPlay()
    }

    override fun playDemo() {
        delegate.playDemo()
    }

    override fun stopDemo() {
        delegate.stopDemo()
    }

    /**
     * 执行剪辑并保存
     *
     * @param savedFilePath 保存文件路径
     * @param callback      操作结束返回回调
     */
    override fun clipAndSave(savedFilePath: String, callback: (File?, ClipError?) -> Unit) {
        delegate.clipAndSave(savedFilePath, callback)
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The bar is measured with the parent's own specs, while the wave is given an exact size
        // derived from the bar's dimensions.
        val clippingBar = delegate.clippingBar

        //测量剪辑条
        measureChild(clippingBar, widthMeasureSpec, heightMeasureSpec)

        //测量波形图
        val childWidthSpec = makeMeasureSpec(
                measuredWidth - clippingBar.clipperBarWidth - (clippingBar.barLineWidthHalf shl 1),
                EXACTLY
        )
        // The wave gets the height left after the time text area above and the bar strip below;
        // toInt truncates any fraction.
        val childHeightSpec = makeMeasureSpec(
                (measuredHeight - clippingBar.timeTextAreaHeight - clippingBar.barHeight).toInt(),
                EXACTLY
        )

        measureChild(delegate.waveView, childWidthSpec, childHeightSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val clippingBar = delegate.clippingBar
        // The same inset is applied on both sides. For example, barWidthHalf 20 and
        // barLineWidthHalf 2 move each wave edge 22 pixels inward from the padding.
        val leftShift =
                (clippingBar.barWidthHalf + clippingBar.barLineWidthHalf).toInt()

        //布局波形图
        val waveLeft = paddingLeft + leftShift
        val waveTop = clippingBar.timeTextAreaHeight
        val waveRight = measuredWidth - paddingRight - leftShift

        // The bottom stops barHeight above the view bottom, leaving the bar strip free.
        val waveBottom = measuredHeight - clippingBar.barHeight
        // The wave is placed inside the inset region, and the clipping bar then spans the full
        // height between the horizontal paddings, so its text and bar areas surround the wave.
        delegate.waveView.layout(
                waveLeft, waveTop, waveRight, waveBottom.toInt()
        )

        //布局剪辑条
        clippingBar.layout(paddingLeft, 0, measuredWidth - paddingRight, measuredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val clippingBar = delegate.clippingBar
        // The rectangle starts below the time text area and spans the full width, ignoring
        // padding, with a corner radius of 30 pixels.
        canvas.drawRoundRect(
                0f,
                clippingBar.timeTextAreaHeight.toFloat(),
                measuredWidth.toFloat(),
                measuredHeight.toFloat(),
                30f, 30f,
                barPaint
        )
    }

}
