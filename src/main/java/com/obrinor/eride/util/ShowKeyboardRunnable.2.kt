package com.obrinor.eride.util

import android.widget.EditText

import com.kelin.uikit.tools.KeyBordUtil

/**
 * Runnable form of showing the soft keyboard for editText, so it can run later.
 */
internal class ShowKeyboardRunnable(private val editText: EditText) : Runnable {
    override fun run() = KeyBordUtil.showSoftKeyboard(editText)
}
