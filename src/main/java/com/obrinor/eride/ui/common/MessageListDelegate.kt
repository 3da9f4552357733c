package com.obrinor.eride.ui.common

import com.kelin.uikit.databinding.CommonListBinding
import com.kelin.uikit.delegate.ItemListDelegate
import com.obrinor.eride.ui.common.cell.MessageListCell

/**
 * The list of one message group; a row read by a tap loses its unread mark in place.
 */
class MessageListDelegate : ItemListDelegate<MessageListDelegate.Callback, CommonListBinding, MessageListCell>() {

    fun onMessageRead(position: Int) {
        adapter.dataList[position].item.isUnread = false
        notifyItemChanged(position)
    }

    interface Callback : ItemListDelegateCallback<MessageListCell>
}
