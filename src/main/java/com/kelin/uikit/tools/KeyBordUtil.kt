/*
 * Shows and hides the soft keyboard for a view through the InputMethodManager.
 */
package com.kelin.uikit.tools

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyBordUtil {

    /**
     * 让[view]获取焦点并弹出软键盘。
     */
    fun showSoftKeyboard(view: View) {
        view.requestFocus()
        view.inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * 收起[view]所在窗口的软键盘。
     */
    fun hideSoftKeyboard(view: View) {
        view.inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private val View.inputMethodManager: InputMethodManager
        get() = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
