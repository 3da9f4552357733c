/*
 * Inflates an icon-and-text layout into this RelativeLayout and styles its first child, a
 * TextView, from XML attributes. The text property reads and writes that TextView, and selection
 * sets its enabled state to the opposite value.
 */
package com.obrinor.eride.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.obrinor.eride.R
import com.kelin.uikit.sp2pxF

class IconButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {

    var text: String
        get() = textView.text.toString()
        set(value) {
            textView.text = value
        }

    private val textView: TextView by lazy {
        getChildAt(0) as TextView
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_icon_button, this)
        // Attributes are read by position in the IconButton styleable array; text size defaults to
        // 14sp.
        with(context.obtainStyledAttributes(attrs, R.styleable.IconButton)) {
            val drawable = getDrawable(0)
            drawable?.run {
                // setCompoundDrawables draws with the drawable's own bounds, so they are set here
                // first.
                setBounds(0, 0, minimumWidth, minimumHeight)
            }
            textView.setCompoundDrawables(drawable, null, null, null)

            textView.apply {
                text = getText(3)
                getColorStateList(2)?.let { setTextColor(it) }
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(1, 14.sp2pxF))
            }
            // The TypedArray must not be used after recycle.
            recycle()
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // A selected button shows its text in the disabled state of any colour list set above.
        textView.isEnabled = !selected
    }
}
