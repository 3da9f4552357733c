/*
 * Configures the list view for a car's purchased smart-service records and shows a dedicated title
 * when the list is empty. Its Callback adds nothing to the generic item-list callback.
 */
package com.obrinor.eride.ui.car

import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.delegate.ItemListDelegate
import com.obrinor.eride.R
import com.obrinor.eride.ui.car.cell.SmartServiceBoughtRecordsCell
import androidx.viewbinding.ViewBinding

class SmartServiceBoughtRecordsDelegate : ItemListDelegate<SmartServiceBoughtRecordsDelegate.Callback, ViewBinding, SmartServiceBoughtRecordsCell>() {

    override fun onConfigurationEmptyOption(option: BaseViewDelegate.StateOption) {
        option.setTitle(getString(R.string.you_have_no_renewed_smart_service))
    }

    interface Callback : ItemListDelegate.ItemListDelegateCallback<SmartServiceBoughtRecordsCell>

}
