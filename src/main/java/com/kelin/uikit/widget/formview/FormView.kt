/*
 * A labelled form row: a name on the left, and on the right either a value text or, once an
 * after-text-changed listener is set, an input box; then an optional unit or hint text. value
 * reads and writes whichever of the two is shown.
 */
package com.kelin.uikit.widget.formview

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged
import com.kelin.uikit.databinding.ViewFormBinding

class FormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val vb = ViewFormBinding.inflate(LayoutInflater.from(context), this, true).apply {
        etFormViewValue.visibility = View.GONE
        tvTextCounter.visibility = View.GONE
    }

    private val isEditable: Boolean
        get() = vb.etFormViewValue.visibility == View.VISIBLE

    /**
     * 表单的名称。
     */
    var name: CharSequence?
        get() = vb.rtvFormViewName.text
        set(value) {
            vb.rtvFormViewName.text = value
        }

    /**
     * 值为空时显示的提示文字。
     */
    var hint: String
        get() = vb.etFormViewValue.hint?.toString().orEmpty()
        set(value) {
            vb.etFormViewValue.hint = value
            vb.rtvFormViewValue.hint = value
        }

    /**
     * 表单的值，输入模式下为输入框中的文字。
     */
    var value: String?
        get() = (if (isEditable) vb.etFormViewValue.text else vb.rtvFormViewValue.text)?.toString()
        set(value) {
            if (isEditable) vb.etFormViewValue.setText(value) else vb.rtvFormViewValue.text = value
        }

    /**
     * 设置值右侧的单位（或说明）文字。
     */
    fun setUnit(unit: CharSequence?) {
        vb.tvFormViewUnitAndNavigation.text = unit
    }

    fun setValueTypeface(typeface: Typeface?) {
        vb.rtvFormViewValue.typeface = typeface
        vb.etFormViewValue.typeface = typeface
    }

    /**
     * 将表单切换为输入模式，并在输入的文字改变后回调[listener]。
     */
    fun setAfterTextChangedListener(listener: (FormView, Editable) -> Unit) {
        if (!isEditable) {
            vb.etFormViewValue.setText(vb.rtvFormViewValue.text)
            vb.etFormViewValue.visibility = View.VISIBLE
            vb.rtvFormViewValue.visibility = View.GONE
        }
        vb.etFormViewValue.doAfterTextChanged { text -> text?.let { listener(this, it) } }
    }
}
