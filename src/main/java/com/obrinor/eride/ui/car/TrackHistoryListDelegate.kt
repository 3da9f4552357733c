/*
 * List delegate for track history cells that shows a no-track-data title when the list is empty
 * and sends retry clicks to its callback.
 */
package com.obrinor.eride.ui.car

import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.listcell.Cell

import com.obrinor.eride.R
import androidx.viewbinding.ViewBinding

class TrackHistoryListDelegate : ItemListDelegate<TrackHistoryListDelegate.Callback, ViewBinding, Cell<*>>() {
    override fun onConfigurationEmptyOption(option: BaseViewDelegate.StateOption) {
        option.title = getString(R.string.no_track_data)
    }


    /**
     * Retry is routed to the host's onRenewal rather than handled here.
     */
    override fun onRetryButtonClick() {
        viewCallback.onRenewal()
    }

    /**
     * The host implements this so that onRenewal answers the retry button.
     */
    interface Callback : ItemListDelegate.ItemListDelegateCallback<Cell<*>> {
        fun onRenewal()
    }
}
