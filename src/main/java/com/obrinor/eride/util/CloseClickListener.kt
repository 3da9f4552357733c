/*
 * Forwards any click to closeDialog, whichever view was clicked.
 */
package com.obrinor.eride.util

import android.view.View

internal class CloseClickListener(
    private val closeDialog: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        closeDialog()
    }
}
