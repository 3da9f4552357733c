/*
 * Dismisses the wrapped dialog on any click, with no other effect.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.View

internal class DialogDismissClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
