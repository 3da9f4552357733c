/*
 * Item-list view delegate for ActivitiesCell rows whose only customization is the empty state
 * shown when the list has no items.
 */
package com.obrinor.eride.ui.me

import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.delegate.ItemListDelegate
import com.obrinor.eride.R
import com.obrinor.eride.ui.me.cell.ActivitiesCell
import androidx.viewbinding.ViewBinding

/**
 * 描述: .我的活动Delegate.
 */
class MyActivitiesDelegate : ItemListDelegate<MyActivitiesDelegate.Callback, ViewBinding, ActivitiesCell>() {

    /**
     * Sets the empty-state title text and illustration; all other list behavior comes from
     * ItemListDelegate.
     */
    override fun onConfigurationEmptyOption(option: BaseViewDelegate.StateOption) {
        option.title = getString(R.string.no_activity)
        option.icon = R.drawable.img_activity_empty
    }

    /**
     * 描述: .我的活动回调接口.
     */
    interface Callback : ItemListDelegate.ItemListDelegateCallback<ActivitiesCell>
}
