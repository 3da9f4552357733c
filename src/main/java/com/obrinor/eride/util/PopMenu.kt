package com.obrinor.eride.util

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A small pop-up over [anchor] showing one text; tapping the text closes it and runs the action
 * given to [show]. [POP_ONLY_TIP] is the one kind the callers use: the text alone, no list.
 */
class PopMenu(private val anchor: View) {
    var textColor: Int = Color.BLACK
    var textSize: Float = 14f
    var horizontalMargin: Int = 0

    private var text: CharSequence = ""

    fun targetView(text: CharSequence, type: Int = POP_ONLY_TIP): PopMenu {
        this.text = text
        return this
    }

    fun show(onClick: () -> Unit) {
        val content = TextView(anchor.context).apply {
            text = this@PopMenu.text
            setTextColor(textColor)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            setBackgroundColor(Color.WHITE)
            setPadding(horizontalMargin, horizontalMargin / 2, horizontalMargin, horizontalMargin / 2)
        }
        val window = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        content.setOnClickListener {
            window.dismiss()
            onClick()
        }
        window.showAsDropDown(anchor)
    }

    companion object {
        const val POP_ONLY_TIP = 1
    }
}
