package com.obrinor.eride.util

import android.widget.EditText
import com.kelin.uikit.tools.KeyBordUtil

/**
 * Opens the soft keyboard for this input (the dialogs call it a moment after they show).
 */
fun EditText.showInputWindow() = KeyBordUtil.showSoftKeyboard(this)
