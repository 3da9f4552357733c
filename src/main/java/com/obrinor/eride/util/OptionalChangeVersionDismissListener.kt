/*
 * Drops any unconfirmed version pick when the dialog closes by clearing isSelectedTemp on every
 * version in the view model.
 */
package com.obrinor.eride.util

import android.content.DialogInterface
import com.obrinor.eride.model.vm.CarOptionalViewModel

class OptionalChangeVersionDismissListener(private val viewModel: CarOptionalViewModel) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        viewModel.carOptionalVersions.forEach { it.isSelectedTemp = false }
    }
}
