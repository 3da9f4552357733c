/*
 * Supplies the virtual order list view on the shared list layout, with only the default list
 * callbacks and its own empty-state title.
 */
package com.obrinor.eride.ui.order

import androidx.viewbinding.ViewBinding
import com.kelin.uikit.databinding.CommonListBinding
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.listcell.Cell

class VirtualOrderListDelegate: ItemListDelegate<VirtualOrderListDelegate.Callback, CommonListBinding, Cell<out ViewBinding>>() {
    interface Callback: ItemListDelegateCallback<Cell<out ViewBinding>>

    override fun onConfigurationEmptyOption(option: BaseViewDelegate.StateOption) {
        option.title = "您还未购买过虚拟商品~"
    }
}
