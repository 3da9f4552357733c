/*
 * Closes the password dialog on any click.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.View

class PswDialogDismissListener(
    private val dialog: Dialog
) : View.OnClickListener{
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
