/*
 * Acts as the item-selection callback for car option versions. It moves the temporary selection
 * flag from the previous item to the new one. It then sets the sure button's state and label from
 * the sold-out status of the view model's temporary SKU.
 */
package com.obrinor.eride.util

import android.widget.Button
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.CarOptionalVersion
import com.obrinor.eride.model.vm.CarOptionalViewModel

class CarOptionalSelectionHandler(
    private val viewModel: CarOptionalViewModel,
    private val sureButton: Button
) : (Int, Int, CarOptionalVersion, CarOptionalVersion) -> Unit {
    override fun invoke(
        lastPosition: Int,
        position: Int,
        lastItem: CarOptionalVersion,
        item: CarOptionalVersion
    ) {
        // Clearing before setting means the right item ends up selected when both arguments are
        // the same object.
        lastItem.isSelectedTemp = false
        item.isSelectedTemp = true
        // Sold out disables the button and shows the sold-out text; any other state enables it
        // with the confirm text.
        if (viewModel.selectedSkuTempByVersion.isSoldOut) {
            sureButton.isEnabled = false
            sureButton.setText(R.string.sold_out)
        } else {
            sureButton.isEnabled = true
            sureButton.setText(R.string.sure1)
        }
    }
}
