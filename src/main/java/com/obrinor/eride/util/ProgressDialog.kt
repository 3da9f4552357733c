/*
 * Wraps a dialog holding a progress bar and a percentage label. setProgress updates both, and
 * destroy dismisses the dialog if it is showing and drops every reference, so later setProgress
 * calls leave the views untouched.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.widget.ProgressBar
import android.widget.TextView
import com.obrinor.eride.R

class ProgressDialog(
    dialog: Dialog,
    private var progressBar: ProgressBar?,
    private var progressText: TextView?
) {

    private var innerDialog: Dialog? = dialog

    fun setProgress(percent:Int){
        progressBar?.progress = percent
        progressText?.text = "$percent" + getString(R.string.percent)
    }

    fun destroy() {
        innerDialog?.let { dialog ->
            if(dialog.isShowing) dialog.dismiss()
        }
        innerDialog = null
        progressBar = null
        progressText = null
    }

}
