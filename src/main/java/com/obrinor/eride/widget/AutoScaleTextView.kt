/*
 * Text view that shrinks its font one pixel at a time until the text fits on one line within the
 * width minus padding, starting from the size it had when built. It refits whenever the text or
 * the width changes, and measures with a copy of the view's paint so that trying sizes does not
 * change how the text is drawn.
 */
package com.obrinor.eride.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

class AutoScaleTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val testPaint: Paint
    private var maxTextSize: Float
    private var minTextSize: Float

    init {
        testPaint = Paint()
        testPaint.set(this.paint)
        // maxTextSize is the starting textSize in pixels, or 48 if that is not positive;
        // minTextSize 0 lets the text shrink with no floor.
        maxTextSize = this.textSize
        if (maxTextSize <= 0) {
            maxTextSize = 48f
        }
        minTextSize = 0f
    }

    private fun refitText(text: String, textWidth: Int) {
        // Before layout the width is 0, so the refit is skipped; onSizeChanged runs it once the
        // width is known.
        if (textWidth <= 0) return
        val targetWidth = textWidth - paddingLeft - paddingRight
        var size = maxTextSize
        testPaint.textSize = size
        // With a max of 40 and text measuring 110 px against a 100 px target, the size drops to
        // 39, 38 and so on until the text fits or reaches minTextSize.
        while (size > minTextSize) {
            if (testPaint.measureText(text) > targetWidth) {
                size -= 1f
                if (size <= minTextSize) {
                    size = minTextSize
                    break
                }
                testPaint.textSize = size
            } else break
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, after: Int) {
        super.onTextChanged(text, start, before, after)
        refitText(text.toString(), width)
    }

    override fun onSizeChanged(width: Int, height: Int, oldwidth: Int, oldheight: Int) {
        // Height changes alone do not refit, because only the width limits the text.
        if (width != oldwidth) {
            refitText(text.toString(), width)
        }
    }
}
