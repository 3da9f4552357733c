/*
 * Configures the cycling track history list so that, when it has no items, it shows a no-record
 * title with a go-cycling subtitle.
 */
package com.obrinor.eride.ui.map.go

import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.listcell.Cell
import com.obrinor.eride.R
import androidx.viewbinding.ViewBinding

class GoTrackListDelegate : ItemListDelegate<GoTrackListDelegate.Callback, ViewBinding, Cell<*>>() {

    /**
     * Narrows the generic list callback to Cell items so GoTrackListFragment can supply its own
     * implementation.
     */
    interface Callback : ItemListDelegate.ItemListDelegateCallback<Cell<*>>

    override fun onConfigurationEmptyOption(option: BaseViewDelegate.StateOption) {
        option.title = getString(R.string.no_go_cycling_record)
        option.subTitle = getString(R.string.go_cycling)
    }
}
