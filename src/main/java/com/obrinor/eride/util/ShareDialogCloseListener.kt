/*
 * Dismisses the share dialog on click without sharing.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.View

class ShareDialogCloseListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
