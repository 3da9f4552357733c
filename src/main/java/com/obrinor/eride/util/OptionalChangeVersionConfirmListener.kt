/*
 * Applies the version the user has picked in the version-change dialog. The view model is updated
 * first, then the caller's onDone runs, and last the dialog is closed.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.obrinor.eride.model.vm.CarOptionalViewModel

class OptionalChangeVersionConfirmListener(
        private val dialog: Dialog,
        private val viewModel: CarOptionalViewModel,
        private val activity: FragmentActivity,
        private val onDone: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only the first version flagged isSelectedTemp is applied. If none is flagged, the
        // selection stays as it was, but onDone and dismiss still run.
        viewModel.carOptionalVersions.find { it.isSelectedTemp }
                ?.run {
                    viewModel.onVersionSelected(this)
                }
        onDone()
        dialog.dismiss()
    }
}
