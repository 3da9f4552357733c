/*
 * List view for user-generated-content messages. It has an empty-state title and image, and
 * updates a row's read flag or comment star in place.
 */
package com.obrinor.eride.ui.common

import com.kelin.uikit.databinding.CommonListBinding
import com.kelin.uikit.delegate.ItemListDelegate
import com.obrinor.eride.R
import com.obrinor.eride.ui.common.cell.UGCMessageListCell

class UGCMessageListDelegate : ItemListDelegate<UGCMessageListDelegate.Callback, CommonListBinding, UGCMessageListCell>() {

    fun onMessageRead(position: Int) {
        adapter.dataList[position].item.isUnread = false
        notifyItemChanged(position)
    }

    override fun onConfigurationEmptyOption(option: StateOption) {
        option.title = getString(R.string.you_have_no_ugc_messages)
        option.icon = R.drawable.img_message_empty
    }

    /**
     * Sets the star flag on the row's item and redraws only that row. The position must index the
     * adapter's current list.
     */
    fun updateCommentStarState(position: Int, hasStar: Boolean) {
        adapter.dataList[position].apply {
            item.hasStar = hasStar
        }
        notifyItemChanged(position)
    }

    interface Callback : ItemListDelegateCallback<UGCMessageListCell>

}
