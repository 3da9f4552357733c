/*
 * Button handler for the keys-matching dialog: it runs the optional dismiss callback, then closes
 * the dialog.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.View

private class KeysMatchingDismissListener(
    private val dialog: Dialog,
    private val title: String,
    private val msg: String,
    private val onDismiss: (() -> Unit)?,
    private val duration: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        onDismiss?.invoke()
        dialog.dismiss()
    }
}
