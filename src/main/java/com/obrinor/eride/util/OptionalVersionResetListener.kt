/*
 * When the dialog is dismissed, clears the temporary selection of every car optional version in
 * the view model, so picks that were never confirmed do not carry over.
 */
package com.obrinor.eride.util

import android.content.DialogInterface

import com.obrinor.eride.domain.model.CarOptionalVersion
import com.obrinor.eride.model.vm.CarOptionalViewModel

private class OptionalVersionResetListener(private val viewModel: CarOptionalViewModel) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        viewModel.carOptionalVersions.forEach {
            it.isSelectedTemp = false
        }
    }

}
