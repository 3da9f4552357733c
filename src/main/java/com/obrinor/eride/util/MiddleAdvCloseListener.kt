/*
 * Closes the advertising dialog when its close control is tapped, with no other action.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.View

private class MiddleAdvCloseListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
