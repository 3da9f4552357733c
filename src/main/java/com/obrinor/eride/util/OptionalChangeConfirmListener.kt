/*
 * Confirms pending commodity choices by copying each optional commodity's temporary selection into
 * its committed selection, then notifying the caller and closing the dialog.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.obrinor.eride.model.vm.CarOptionalViewModel

private class OptionalChangeConfirmListener(private val dialog: Dialog, private val viewModel: CarOptionalViewModel, private val activity: FragmentActivity, private val onDone: () -> Unit) : View.OnClickListener {

    override fun onClick(v: View?) {
        viewModel.optionalCommodities.forEach {
            it.isSelected = it.isSelectedTemp
        }
        // onDone runs after the copy, so it already sees the committed values.
        onDone()
        dialog.dismiss()
    }
}
