/*
 * List screen delegate for device messages that only sets the empty-state title to the
 * no-device-messages string; Callback adds nothing beyond the base item-list callback.
 */
package com.obrinor.eride.ui.common

import androidx.viewbinding.ViewBinding
import com.kelin.uikit.databinding.CommonListBinding
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.listcell.Cell
import com.obrinor.eride.R

class CarMessageListDelegate: ItemListDelegate<CarMessageListDelegate.Callback, CommonListBinding, Cell<out ViewBinding>>() {

    interface Callback: ItemListDelegate.ItemListDelegateCallback<Cell<out ViewBinding>> {

    }

    override fun onConfigurationEmptyOption(option: BaseViewDelegate.StateOption) {
        option.title = getString(R.string.you_have_no_devices_messages)
    }
}
