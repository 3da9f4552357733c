/*
 * Configures the place search result list, showing a not-found title when a search returns
 * nothing.
 */
package com.obrinor.eride.ui.map.go

import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.delegate.ItemListDelegate
import com.obrinor.eride.R
import com.obrinor.eride.ui.map.go.cell.POIInfoCell
import androidx.viewbinding.ViewBinding

class POISearchDelegate : ItemListDelegate<POISearchDelegate.Callback, ViewBinding, POIInfoCell>() {

    /**
     * Narrows the generic list callback to POIInfoCell items so POISearchFragment can supply its
     * implementation.
     */
    interface Callback : ItemListDelegate.ItemListDelegateCallback<POIInfoCell>

    override fun onConfigurationEmptyOption(option: BaseViewDelegate.StateOption) {
        option.title = getString(R.string.not_found_poi)
    }

    /**
     * Overrides the page state flags with a fixed value instead of the base default.
     */
    override fun getPageStateFlags(): Int = 5
}
