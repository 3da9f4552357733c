/*
 * Receives upgrade status updates for the open upgrade dialog. Each status is turned into display
 * text through the view model's lookup, and the dialog's status line shows that text. A null
 * status or blank text closes the dialog instead.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.obrinor.eride.R
import com.obrinor.eride.model.vm.SmartUpgradeStatusViewModel

class SmartUpgradeStatusListener(
    private val dialog: Dialog,
    private val activity: FragmentActivity,
    private val owner: LifecycleOwner,
    private val onDismiss: () -> Unit
) : (Int?) -> Unit {

    override fun invoke(status: Int?) {
        // A null status closes the dialog.
        if (status == null) {
            dialog.dismiss()
        } else {
            val statusText = SmartUpgradeStatusViewModel.getUpgradeStatusText(status)
            // Blank text closes the dialog too. The safe call below leaves the dialog as it is if
            // the status view is missing.
            if (statusText.isBlank()) {
                dialog.dismiss()
            } else {
                dialog.findViewById<TextView>(R.id.tvUpgradingStatus)?.text = statusText
            }
        }
    }
}
