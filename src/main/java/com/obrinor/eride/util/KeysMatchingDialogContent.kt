/*
 * Shows a matching dialog with a title, an optional tip and a ripple countdown. Cancelling and the
 * countdown finishing both call onDismiss and then dismiss the dialog.
 */
package com.obrinor.eride.util

import android.app.Dialog
import androidx.core.view.isVisible
import com.obrinor.eride.databinding.DialogNfcMatchingBinding

class KeysMatchingDialogContent(
    private val title: String,
    private val duration: Int,
    private val msg: String,
    private val onDismiss: (() -> Unit)?
) : (DialogNfcMatchingBinding, Dialog) -> Unit {

    override fun invoke(viewBinding: DialogNfcMatchingBinding, dialog: Dialog) {
        viewBinding.tvMatchingTitle.text = title
        viewBinding.tvMatchingTip.run {
            if (msg.isBlank()) {
                isVisible = false
            } else {
                text = msg
                isVisible = true
            }
        }

        viewBinding.btnCancel.setOnClickListener {
            onDismiss?.invoke()
            dialog.dismiss()
        }

        // The completion callback repeats the cancel path, so onDismiss runs whichever of these
        // two ways the dialog closes. A dismissal from anywhere else does not call it.
        viewBinding.rippleCountDown.startCountDown(duration, 5000L, 4) {
            onDismiss?.invoke()
            dialog.dismiss()
        }

        dialog.show()
    }


}
