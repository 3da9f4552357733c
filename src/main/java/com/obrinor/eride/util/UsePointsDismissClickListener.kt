/*
 * Cancel handler for the points dialog: it closes the dialog without reporting any amount.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.View

class UsePointsDismissClickListener(
        private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
