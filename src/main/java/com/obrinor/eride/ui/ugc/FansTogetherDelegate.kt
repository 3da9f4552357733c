/*
 * Drives a list of PostPublisherCell rows whose empty-state text and follow updates both depend on
 * the Callback's pageType and isMy. updatePublisherCurrentState either flips a row's isPositive
 * flag in place or drops the row, and falls back to the empty view once nothing is left.
 */
package com.obrinor.eride.ui.ugc

import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.delegate.ItemListDelegate
import com.obrinor.eride.R
import com.obrinor.eride.domain.typemodel.FansTogetherType
import com.obrinor.eride.ui.ugc.cell.PostPublisherCell
import androidx.viewbinding.ViewBinding

/**
 * 粉丝和关注列表。
 */
class FansTogetherDelegate: ItemListDelegate<FansTogetherDelegate.Callback, ViewBinding, PostPublisherCell>() {

    override fun onConfigurationEmptyOption(option: BaseViewDelegate.StateOption) {
        option.setTitle(
            getString(when(getViewCallback().pageType) {
                FansTogetherType.FANS -> if(getViewCallback().isMy) R.string.you_have_no_fans else R.string.ta_have_no_fans
                FansTogetherType.FOLLOWED -> if(getViewCallback().isMy) R.string.you_have_no_followed else R.string.ta_have_no_followed
                else -> R.string.no_data
            })
        )
    }


    fun updatePublisherCurrentState(userId: Long, isPositive: Boolean) {
        // Matches on publisher id, so only the first matching row is touched and an id not in the
        // list does nothing.
        val index = adapter.dataList.indexOfFirst { it.item.id == userId }
        if(index >= 0) {
            val cell = adapter.dataList[index] as PostPublisherCell
            // A row stays and is redrawn unless this is the viewer's own followed list and the
            // publisher was just unfollowed; only then does it leave the list.
            if(isPositive || (getViewCallback().pageType == FansTogetherType.FANS || !getViewCallback().isMy)) {
                cell.item.isPositive = isPositive
                notifyItemChanged(index)
            } else {
                removeItem(index)
                if(adapter.dataList.isEmpty())
                    showEmptyView()
            }
        }
    }



    interface Callback: ItemListDelegate.ItemListDelegateCallback<PostPublisherCell> {

        val pageType: FansTogetherType

        val isMy: Boolean
    }


}
