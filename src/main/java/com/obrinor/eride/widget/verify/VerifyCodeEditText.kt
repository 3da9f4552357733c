/*
 * Keeps the caret pinned to the end of its text, so characters can only be added or removed at the
 * end, and ignores any touch-down that comes less than 500 ms after the previous one.
 */
package com.obrinor.eride.widget.verify

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import com.obrinor.eride.domain.SysTimer

class VerifyCodeEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var lastTime: Long = 0L

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        setSelection(text?.length ?: 0)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val time = SysTimer.currentTimeMillis()
            // Every touch-down resets lastTime, even one that is ignored, so taps at 0, 400 and
            // 800 ms are all ignored after the first.
            if (time - lastTime < 500) {
                lastTime = time
                return true
            }
            lastTime = time
        }
        return super.onTouchEvent(event)
    }

    fun forceRequestFocus() {
        post { requestFocus() }
    }
}
