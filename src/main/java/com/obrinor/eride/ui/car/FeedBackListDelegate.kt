/*
 * Configures the feedback history list, which shows a no-history title when empty and uses the
 * swipe-refresh layout as the view holding the data.
 */
package com.obrinor.eride.ui.car

import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.delegate.ItemListDelegate
import com.obrinor.eride.R
import com.obrinor.eride.ui.car.cell.FeedBackListCell
import androidx.viewbinding.ViewBinding

class FeedBackListDelegate : ItemListDelegate<FeedBackListDelegate.Callback, ViewBinding, FeedBackListCell>() {
    override fun onConfigurationEmptyOption(option: BaseViewDelegate.StateOption) {
        option.setTitle(getString(R.string.no_feedback_history))
    }

    override fun getDataViewId(): Int = R.id.swipe_refresh_layout

    interface Callback : ItemListDelegate.ItemListDelegateCallback<FeedBackListCell>
}
