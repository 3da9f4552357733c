/*
 * Closes the buy-again dialog on any click, without running any purchase callback.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.View

class BuyAgainDismissListener(
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
