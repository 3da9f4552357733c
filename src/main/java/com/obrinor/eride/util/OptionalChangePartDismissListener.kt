/*
 * Runs when the optional-part dialog closes and resets it for next use. It walks every part group
 * in the view model's optional data. It puts back as the dialog title the name of the group whose
 * id equals partGroupId, and it clears the temporary selection flag on every part.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.content.DialogInterface
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.obrinor.eride.R
import com.obrinor.eride.model.vm.CarOptionalViewModel

class OptionalChangePartDismissListener(private val dialog: Dialog,
                                        private val viewModel: CarOptionalViewModel,
                                        private val activity: FragmentActivity,
                                        private val partGroupId: Long,
                                        private val onDone: () -> Unit) :
        DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        // If optionalData or its group list is null, nothing runs: the title is not reset and no
        // flags are cleared.
        viewModel.optionalData?.optionalGroups?.forEach { partGroup ->
            if (partGroup.id == partGroupId) {
                dialog.findViewById<TextView>(R.id.tvOptionalChangeTitle).text = partGroup.name
            }
            // Flags are cleared in every group, not only the matching one, so no pending pick
            // survives the dialog.
            partGroup.partsList.forEach {
                it.isSelectedTemp = false
            }
        }
    }
}
