/*
 * Resets an upload progress dialog to the given title, message and zero progress, then hands a
 * ProgressDialog wrapper over the bar and percent label to onCreated before showing it.
 */
package com.obrinor.eride.util

import android.app.Dialog
import com.obrinor.eride.R
import com.obrinor.eride.databinding.DialogFileUploadingBinding

internal class CommonProgressDialogSetup(
    private val title: String,
    private val message: String,
    private val onCreated: (ProgressDialog) -> Unit
) : Function2<DialogFileUploadingBinding, Dialog, Unit> {
    override fun invoke(
        binding: DialogFileUploadingBinding,
        dialog: Dialog
    ) {
        binding.run {
            tvProgressTitle.setText(title)
            tvProgressMsg.setText(message)
            pbUploadProgress.progress = 0
            // The label starts as "0" followed by the percent string, matching the bar's zero.
            tvProgress.text = "0${getString(R.string.percent)}"
        }
        onCreated(ProgressDialog(dialog, binding.pbUploadProgress, binding.tvProgress))
        dialog.show()
    }

}
