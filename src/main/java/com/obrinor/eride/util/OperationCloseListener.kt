/*
 * Click listener that only dismisses the dialog it was given, nothing else.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.View

private class OperationCloseListener(private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
