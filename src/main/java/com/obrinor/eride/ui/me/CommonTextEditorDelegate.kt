/*
 * Text editing screen view: bindView reads the maximum length, hint and starting value from the
 * callback, installs a length filter and a text watcher, and binds the clear icon. Every edit
 * reaches the callback through onTextValueChanged and shows or hides the clear icon depending on
 * whether text is present. When a positive maximum was given, each edit also updates the
 * "current/max" counter. The watcher and click binding exist only after bindView has run.
 */
package com.obrinor.eride.ui.me

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView

import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.setVisibleOrGone
import com.kelin.uikit.tools.KeyBordUtil
import com.obrinor.eride.R
import androidx.viewbinding.ViewBinding

class CommonTextEditorDelegate: BaseViewDelegate<CommonTextEditorDelegate.Callback, ViewBinding>() {

    override val rootLayoutId: Int get() = R.layout.fragment_common_text_editor

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        val etTextEditor = containerView.findViewById<AppCompatEditText>(R.id.etTextValue)
        val maxLength = viewCallback.maxInputLength
        // A maximum of zero or less hides the counter but still caps input at 500 characters. For
        // example, 0 gives a hidden counter and a 500 limit, while 30 gives a visible "0/30"
        // counter and a 30 limit.
        val counterLength = if (maxLength > 0) maxLength else 500
        etTextEditor.apply {
            // 限制输入长度
            (etTextEditor.filters as Array<InputFilter>).also {
                // Appends to the existing filters rather than replacing them, so filters already
                // on the field stay active.
                filters = it + InputFilter.LengthFilter(counterLength)
            }
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    containerView.findViewById<AppCompatImageView>(R.id.ivTextClear).setVisibleOrGone(!s.isNullOrEmpty())
                    viewCallback.onTextValueChanged(s?.toString())
                    if (maxLength > 0) {
                        // This checks maxLength, not counterLength, so only a caller-set limit
                        // shows a count; "abc" with a limit of 30 shows 3/30.
                        containerView.findViewById<TextView>(R.id.tvCounter).text = "${s?.length ?: 0}/$maxLength"
                    }
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
        containerView.findViewById<TextView>(R.id.tvCounter).also { counter ->
            if (maxLength > 0) {
                counter.text = "0/$maxLength"
                counter.visibility = View.VISIBLE
            }
            else counter.visibility = View.GONE
        }
        etTextEditor.hint = viewCallback.inputHint
        val value = viewCallback.oldValue?.let {
            // Truncating to counterLength keeps the value within the filter's cap, so setSelection
            // below never points past the text; a 40-character value with limit 30 keeps its first
            // 30 characters.
            if (it.length > counterLength) it.substring(0, counterLength) else it
        }
        // The watcher is already attached, so this setText reports the starting value to the
        // callback. It also overwrites the "0/max" counter and sets the clear icon for that value.
        etTextEditor.setText(value)
        etTextEditor.setSelection(value?.length ?: 0)
        bindClickEvent(containerView.findViewById<AppCompatImageView>(R.id.ivTextClear))
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        if (v.id == R.id.ivTextClear) containerView.findViewById<AppCompatEditText>(R.id.etTextValue).also {
            // Clearing fires the watcher, which hides the clear icon, resets the counter to 0 and
            // reports an empty string.
            it.setText(null)
            it.requestFocus()
            KeyBordUtil.showSoftKeyboard(it)
        }
    }

    /**
     * maxInputLength of zero or less means no counter and the 500 default cap; a null oldValue
     * leaves the field empty.
     */
    interface Callback: BaseViewDelegate.BaseViewDelegateCallback {
        val maxInputLength: Int
        val inputHint: String
        val oldValue: String?
        fun onTextValueChanged(textValue: String?)
    }
}
