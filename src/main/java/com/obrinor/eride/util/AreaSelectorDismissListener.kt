/*
 * Closes the area selector dialog on any click, with no selection reported.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.View

class AreaSelectorDismissListener(
    private val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
