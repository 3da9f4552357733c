/*
 * Wraps an inflated image view that loads a URL through netWork, and shows a video-style group
 * over it when the URL is a video URL. In init, a scale type index and a baseScale string such as
 * "W,16:9" are read from styled attributes. The string chooses which side follows the other and at
 * what ratio. onMeasure first measures normally, then measures again with both sides exact,
 * computing the free side from the measured one. The ratio is fixed at construction, and loadImage
 * and setImageDrawable only change the content.
 */
package com.obrinor.eride.widget

import android.graphics.drawable.Drawable
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.isVideoUrl
import com.obrinor.eride.util.netWork

class VideoImageView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * The integer read from the scaleType attribute is a position in this array, so the
         * array's order defines the mapping.
         */
        private val SCALE_TYPE_ARRAY = arrayOf(
            ImageView.ScaleType.MATRIX,//0
            ImageView.ScaleType.FIT_XY,//1
            ImageView.ScaleType.FIT_START,//2
            ImageView.ScaleType.FIT_CENTER,//3
            ImageView.ScaleType.FIT_END,//4
            ImageView.ScaleType.CENTER,//5
            ImageView.ScaleType.CENTER_CROP,//6
            ImageView.ScaleType.CENTER_INSIDE//7
        )

        private const val SCALE_W = 1
        private const val SCALE_H = 2
    }

    /**
     * SCALE_W, SCALE_H, or -1 when no valid baseScale was given. With a scaleValue of 0, onMeasure
     * skips the ratio even when a mode is set.
     */
    private var scaleMode = -1
    private var imageUrl: String? = ""
    private var scaleValue = 0.0

    init {
        LayoutInflater.from(context).inflate(R.layout.view_video_image_perview, this)
        val array = context.obtainStyledAttributes(attrs, R.styleable.VideoImageView)
        //处理属性scaleType
        val value = array.getInt(0, -1)
        // Only indices 1 through 7 are applied; 0 (MATRIX) and the -1 default keep the scale type
        // from the layout.
        if (value > 0 && value <= SCALE_TYPE_ARRAY.lastIndex) {
            findViewById<AppCompatImageView>(R.id.ivResource).apply {
                scaleType = SCALE_TYPE_ARRAY[value]
            }
        }
        // Spaces are stripped first, so "W, 16:9" is parsed as "W,16:9". Splitting on the comma
        // gives the axis "W", matched ignoring case, and the ratio "16:9"; any further comma parts
        // are ignored.
        array.getString(1)?.replace(" ", "")?.let {
            //处理属性baseScale
            if (it.contains(",") && it.contains(":")) {//1.是否规定基准轴和基准轴的比例
                val scaleStringArray = it.split(",")
                if (scaleStringArray.size >= 2) {
                    //2.规定规则是否正确
                    scaleMode = when {
                        scaleStringArray[0].equals("W", true) -> SCALE_W
                        scaleStringArray[0].equals("H", true) -> SCALE_H
                        else -> -1
                    }
                    if (scaleMode != -1 && scaleStringArray[1].contains(":")) {
                        val scaleValueStringArray = scaleStringArray[1].split(":")
                        if (scaleValueStringArray.size >= 2) {
                            var w = 0.0
                            var h = 0.0
                            // A number that is missing or can't be parsed stays 0, and the
                            // positive check below then leaves scaleValue at 0, so no ratio is
                            // applied.
                            if (scaleValueStringArray[0]
                                    .toDoubleOrNull() != null
                            ) {
                                w = scaleValueStringArray[0].toDouble()
                            }
                            if (scaleValueStringArray[1]
                                    .toDoubleOrNull() != null
                            ) {
                                h = scaleValueStringArray[1].toDouble()
                            }
                            if(w > 0 && h > 0){
                                // W mode stores width per unit of height and H mode stores height
                                // per unit of width: "W,16:9" gives 16/9 ≈ 1.78, and "H,16:9"
                                // gives 9/16 = 0.5625.
                                scaleValue = when (scaleMode) {
                                    SCALE_W -> w / h
                                    SCALE_H -> h / w
                                    else -> 0.0
                                }
                            }
                        }
                    }

                }
            }

        }

        array.recycle()
    }


    /**
     * Uses one size for both sides; the Int.MIN_VALUE default means no explicit size.
     */
    fun loadImage(
        url: String?,
        size: Int = Int.MIN_VALUE,
        placeholder: Int = R.drawable.img_common_image_placeholder
    ) {
        loadImage(url, size, size, placeholder)
    }

    fun loadImage(
        url: String?,
        width: Int,
        height: Int,
        placeholder: Int = R.drawable.img_common_image_placeholder) {
        imageUrl = url
        // Sizes reach netWork only when both are given; if either is Int.MIN_VALUE, netWork is
        // called with just the URL and the placeholder.
        if (width != Int.MIN_VALUE && height != Int.MIN_VALUE) {
            findViewById<AppCompatImageView>(R.id.ivResource).apply {
                netWork(url, placeholder, width = width, height = height)
            }
        } else {
            findViewById<AppCompatImageView>(R.id.ivResource).apply {
                netWork(url, placeholder)
            }
        }
        // Recomputed on every load, so a reused view hides the video group again after a non-video
        // or null URL.
        findViewById<Group>(R.id.gVideoStyle).isVisible = url != null && url.isVideoUrl()
    }

    fun setImageDrawable(drawable: Drawable?) {
        findViewById<AppCompatImageView>(R.id.ivResource).setImageDrawable(drawable)
    }

    /**
     * The first pass gives the natural size, and the second fixes both sides from it. With
     * "W,16:9" and a measured height of 90 px, the width becomes 160 px. With "H,16:9" and a width
     * of 320 px, the height becomes 180 px. toInt truncates the computed side.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (scaleMode != -1 && scaleValue > 0) {
            when (scaleMode) {
                SCALE_W -> {
                    super.onMeasure(
                        View.MeasureSpec.makeMeasureSpec((measuredHeight * scaleValue).toInt(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY)
                    )
                }
                SCALE_H -> {
                    super.onMeasure(
                        View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec((measuredWidth * scaleValue).toInt(), View.MeasureSpec.EXACTLY)
                    )
                }
            }
        }
    }
}
