/*
 * Acts as a no-argument function that first runs the optional dismiss callback, when one is given,
 * and then dismisses the dialog.
 */
package com.obrinor.eride.util

import android.app.Dialog

private class KeysMatchingDialogDismiss(private val dialog: Dialog,
                                      private val title: String,
                                      private val msg: String,
                                      private val onDismiss: (() -> Unit)?,
                                      private val duration: Int) : () -> Unit {
    override fun invoke() {
        dismissAndNotify()
    }

    private fun dismissAndNotify() {
        // A null callback is skipped, and the dialog is dismissed either way.
        onDismiss?.invoke()
        dialog.dismiss()
    }
}
