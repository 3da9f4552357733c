/*
 * Supplies the list view for battery-swap orders. Its callback type is narrowed to list cells, and
 * the empty state shows a no-record title and a dedicated illustration.
 */
package com.obrinor.eride.ui.battery

import com.kelin.uikit.databinding.CommonListBinding
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.delegate.ItemListDelegate
import com.obrinor.eride.R
import com.obrinor.eride.ui.battery.cell.ReplaceBatteryOrderListCell

class ReplaceBatteryOrderListDelegate: ItemListDelegate<ReplaceBatteryOrderListDelegate.Callback, CommonListBinding, ReplaceBatteryOrderListCell>() {
    interface Callback : ItemListDelegate.ItemListDelegateCallback<ReplaceBatteryOrderListCell> {

    }
    /**
     * Called to configure what the list shows when there are no orders.
     */
    override fun onConfigurationEmptyOption(option: BaseViewDelegate.StateOption) {
        option.title = getString(R.string.no_record)
        option.icon = R.drawable.img_replace_battery_order_empty
    }
}
