/*
 * Sets up and shows the change-version dialog. It gets the activity's CarOptionalViewModel, copies
 * each version's committed isSelected into isSelectedTemp, and lists the versions in single-select
 * mode, with taps going to VersionClickListener. Confirm commits the flagged version through
 * onVersionSelected and runs onDone. Every dismissal clears all temp flags, so each opening starts
 * again from the committed choice.
 */
package com.obrinor.eride.util

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrinor.eride.R
import com.obrinor.eride.databinding.DialogOptionalChangeVersionBinding
import com.obrinor.eride.model.vm.CarOptionalViewModel
import com.obrinor.eride.ui.base.FriendlyAdapter

class ChangeVersionDialogSetup(
    private val activity: FragmentActivity,
    private val onDone: () -> Unit
) :
    ((DialogOptionalChangeVersionBinding, Dialog) -> Unit) {
    override fun invoke(dialogBinding: DialogOptionalChangeVersionBinding, dialog: Dialog) {
        // Scoping the provider to the activity returns the same view model instance the hosting
        // screen uses, so onVersionSelected updates that screen's state.
        val viewModel = ViewModelProvider(activity).get(CarOptionalViewModel::class.java)
        with(dialogBinding.rcVersionsList) {
            layoutManager = LinearLayoutManager(context)
            val cellBinder = VersionCellBinder
            adapter = FriendlyAdapter(R.layout.cell_car_optional_version, cellBinder).apply {
                isSingleSelectMode = true
                setOnItemClickListener { _, position, last, data -> VersionClickListener(viewModel, dialogBinding)(position, -1, last ?: data, data) }
                viewModel.carOptionalVersions.apply {
                    // The flags are seeded before setDataList so the first render already
                    // highlights the current version.
                    forEach { it.isSelectedTemp = it.isSelected }
                    setDataList(this)
                }
            }
        }
        dialogBinding.ivCloseSelector.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnSure.setOnClickListener {
            // If no item is flagged, nothing is committed, but onDone still runs and the dialog
            // still closes.
            viewModel.carOptionalVersions
                .find { it.isSelectedTemp }
                ?.let { viewModel.onVersionSelected(it) }
            onDone()
            dialog.dismiss()
        }
        dialog.setOnDismissListener {
            viewModel.carOptionalVersions.forEach { it.isSelectedTemp = false }
        }
        dialog.show()
    }
}
