/*
 * Positive-button click handler of a rich-text dialog: it reports agreement, then closes the
 * dialog.
 */
package com.obrinor.eride.util

import android.app.Activity
import android.app.Dialog
import android.view.View

private class CommonRichDialogAgreeYes(
    private val dialog: Dialog,
    private val onAgree: (Boolean?, String?) -> Unit,
    private val title: String,
    private val richMessage: String,
    private val activity: Activity,
    private val btnNegativeText: String,
    private val btnPositiveText: String
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // True with a null link tells the callback that the user agreed.
        onAgree.invoke(true, null)
        dialog.dismiss()
    }
}
