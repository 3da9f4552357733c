/*
 * Close-button handler for the family-member config dialog; it only dismisses the dialog.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.View

private class FamilyMemberConfigCloseListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
