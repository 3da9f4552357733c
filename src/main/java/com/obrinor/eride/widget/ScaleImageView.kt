/*
 * Resizes an image view so one side follows a ratio given in an XML attribute such as "W,16:9" or
 * "H,4:3". The constructor parses the attribute once into scaleType and scaleValue. onMeasure
 * first measures normally, then measures again with exact specs that derive one side from the
 * other. If the attribute is missing or malformed, the view measures like a plain
 * AppCompatImageView.
 */
package com.obrinor.eride.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.obrinor.eride.R

/**
 * 可根据宽高比时行等比例图片
 */
class ScaleImageView : AppCompatImageView {

    /** -1: 未设置， 1: 按宽度比例， 2: 按高度比例 */
    private var scaleType = -1
    /**
     * Multiplier applied to the known side; it stays 0.0 when parsing fails, which turns off
     * resizing in onMeasure.
     */
    private var scaleValue = 0.0

    /**
     * Only XML constructors exist, and attrs must be non-null.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ScaleImageView)
        // Spaces are removed, so "W, 16 : 9" parses the same as "W,16:9".
        val scaleString = ta.getString(0)?.replace(" ", "")
        // Both a comma and a colon are required before any parsing happens.
        if (scaleString != null && scaleString.contains(",") && scaleString.contains(":")) {
            val s = scaleString.split(",")
            if (s.size >= 2) {
                scaleType = when {
                    // The side letter is matched without regard to case.
                    s[0].equals("W", true) -> {
                        SCALE_W
                    }
                    s[0].equals("H", true) -> {
                        SCALE_H
                    }
                    else -> {
                        -1
                    }
                }
                if (scaleType != -1) {
                    if (s[1].contains(":")) {
                        val split = s[1].split(":")
                        if (split.size >= 2) {
                            var b: Double
                            var a = 0.0
                            // A non-numeric part leaves a or b at 0.0, which fails the positive
                            // check below, so no ratio is set.
                            try {
                                a = split[0].toDouble()
                            } catch (ignore: Exception) {
                            }
                            b = 0.0
                            try {
                                b = split[1].toDouble()
                            } catch (ignore: Exception) {
                            }
                            if (a > 0 && b > 0) {
                                // For "H,16:9" the height factor is 9/16, so a width of 320 gives
                                // a height of 180; for "W,16:9" it is 16/9, so a height of 90
                                // gives a width of 160.
                                scaleValue = when (scaleType) {
                                    SCALE_H -> {
                                        b / a
                                    }
                                    SCALE_W -> {
                                        a / b
                                    }
                                    else -> {
                                        0.0
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The TypedArray must be recycled after the attribute is read.
        ta.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The first pass supplies the measured side that the second, exact pass scales from; the
        // derived size is truncated by toInt.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (scaleType != -1 && scaleValue > 0) {
            when (scaleType) {
                SCALE_W -> super.onMeasure(
                    MeasureSpec.makeMeasureSpec((measuredHeight * scaleValue).toInt(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
                )
                SCALE_H -> super.onMeasure(
                    MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((measuredWidth * scaleValue).toInt(), MeasureSpec.EXACTLY)
                )
            }
        }
    }

    companion object {
        private const val SCALE_W = 1
        private const val SCALE_H = 2
    }
}
