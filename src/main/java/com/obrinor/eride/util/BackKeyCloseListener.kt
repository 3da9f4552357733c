/*
 * Turns a dialog's back-key events into calls to closeDialog.
 */
package com.obrinor.eride.util

import android.content.DialogInterface
import android.view.KeyEvent

internal class BackKeyCloseListener(
    private val closeDialog: () -> Unit
) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        var acted = false
        // Only the back key is consumed; any other key returns false, so the dialog handles it as
        // usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeDialog()
            acted = true
        }
        return acted
    }
}
