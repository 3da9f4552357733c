/*
 * Dismisses the pickup-code dialog on click.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.View

class PickupCodeCloseListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
