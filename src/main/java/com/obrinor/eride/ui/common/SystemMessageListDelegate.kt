/*
 * List view for system messages. It shows a no-messages title when empty and lets the presenter
 * mark a single row read in place.
 */
package com.obrinor.eride.ui.common

import com.kelin.uikit.databinding.CommonListBinding
import com.kelin.uikit.delegate.ItemListDelegate
import com.obrinor.eride.R
import com.obrinor.eride.ui.common.cell.SystemMessageListCell

class SystemMessageListDelegate : ItemListDelegate<SystemMessageListDelegate.Callback, CommonListBinding, SystemMessageListCell>() {

    override fun onConfigurationEmptyOption(option: StateOption) {
        option.title = getString(R.string.you_have_no_system_messages)
    }

    /**
     * Clears the unread flag on the cell's item and redraws only that row. The position must fall
     * within the adapter's list.
     */
    fun onMessageRead(position: Int) {
        adapter.dataList[position].item.isUnread = false
        notifyItemChanged(position)
    }

    interface Callback : ItemListDelegateCallback<SystemMessageListCell>
}
