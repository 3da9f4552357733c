/*
 * Closes the cancel-reason dialog; the click view may be null.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.View

class CancelReasonDismissListener(
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
