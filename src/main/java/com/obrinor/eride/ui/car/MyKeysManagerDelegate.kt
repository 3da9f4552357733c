/*
 * Shows the user's keys as a list, with an empty-state message and a callback for adding keys.
 */
package com.obrinor.eride.ui.car

import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.delegate.ItemListDelegate
import com.obrinor.eride.R
import com.obrinor.eride.ui.car.cell.MyKeysItemCell
import androidx.viewbinding.ViewBinding

class MyKeysManagerDelegate : ItemListDelegate<MyKeysManagerDelegate.Callback, ViewBinding, MyKeysItemCell>() {

    interface Callback : ItemListDelegate.ItemListDelegateCallback<MyKeysItemCell> {
        fun onAddKeys()
    }

    override fun onConfigurationEmptyOption(option: BaseViewDelegate.StateOption) {
        option.title = getString(R.string.you_have_no_add_any_keys)
    }

    /**
     * Replaces the row whose keyType matches the new cell and refreshes only that index. If no row
     * matches, the cell is inserted at the top and showDataView is called, because the list may
     * have been empty before.
     */
    fun onSetUnlockPswSuccess(cell: MyKeysItemCell) {
        adapter.dataList.indexOfFirst { it.item.keyType == cell.item.keyType }.also { index ->
            if (index >= 0) {
                adapter.removeItem(index, notify = false)
                adapter.addItem(index, cell, false)
                notifyItemChanged(index)
            } else {
                addItem(0, cell)
                showDataView()
            }
        }
    }
}
