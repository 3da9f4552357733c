/*
 * Dismisses the version-change dialog on click, without applying any pending selection.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.View

class OptionalChangeVersionCloseListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
