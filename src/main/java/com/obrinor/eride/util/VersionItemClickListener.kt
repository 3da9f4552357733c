/*
 * Handles a tap in the version list. It moves the pending flag from the previously selected item
 * to the tapped one, then sets the confirm button from the view model's sold-out state.
 */
package com.obrinor.eride.util

import com.obrinor.eride.R
import com.obrinor.eride.databinding.DialogOptionalChangeVersionBinding
import com.obrinor.eride.domain.model.CarOptionalVersion
import com.obrinor.eride.model.vm.CarOptionalViewModel

class VersionClickListener(
    private val viewModel: CarOptionalViewModel,
    private val dialogBinding: DialogOptionalChangeVersionBinding
) :
    ((Int, Int, CarOptionalVersion, CarOptionalVersion) -> Unit) {
    override fun invoke(
        position: Int, lastPosition: Int,
        lastItem: CarOptionalVersion, item: CarOptionalVersion
    ) {
        lastItem.isSelectedTemp = false
        item.isSelectedTemp = true
        // A sold-out result disables the confirm button and relabels it, so the user cannot
        // confirm that choice. Any other result restores the normal enabled label.
        if (viewModel.selectedSkuTempByVersion.isSoldOut) {
            with(dialogBinding.btnSure) {
                isEnabled = false
                setText(R.string.sold_out)
            }
        } else {
            with(dialogBinding.btnSure) {
                isEnabled = true
                setText(R.string.sure1)
            }
        }
    }
}
