/*
 * Confirms a part choice. It takes the first part marked as temporarily selected and hands it to
 * the view model, then notifies the caller and closes the dialog.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.obrinor.eride.domain.model.CarParts
import com.obrinor.eride.model.vm.CarOptionalViewModel

private class OptionalPartConfirmListener(private val dialog: Dialog,
                                        private val partsList: List<CarParts>,
                                        private val viewModel: CarOptionalViewModel,
                                        private val activity: FragmentActivity,
                                        private val partGroupId: Long,
                                        private val onDone: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        // If no part is marked, the view model is not called, but onDone and the dismiss still
        // run.
        partsList.firstOrNull { it.isSelectedTemp }?.let {
            viewModel.onPartsSelected(it)
        }
        onDone()
        dialog.dismiss()
    }

}
