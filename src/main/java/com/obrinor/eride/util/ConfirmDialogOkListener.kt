/*
 * OK-button handler of a confirm dialog: passes true to the listener, if there is one, then
 * dismisses the dialog.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.View

private class ConfirmDialogOkListener(
    private val dismissListener: ((Boolean) -> Unit)?,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dismissListener?.invoke(true)
        dialog.dismiss()
    }
}
