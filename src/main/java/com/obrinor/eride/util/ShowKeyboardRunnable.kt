/*
 * Opens the soft keyboard for the wrapped EditText when run, so the call can be posted or delayed.
 */
package com.obrinor.eride.util

import android.widget.EditText
import com.kelin.uikit.tools.KeyBordUtil

class ShowKeyboardRunnable(
    private val etCount: EditText
) : Runnable {
    override fun run() {
        KeyBordUtil.showSoftKeyboard(etCount)
    }
}
