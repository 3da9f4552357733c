/*
 * Pages one message group's notifications by the MessageType held in the fragment's arguments. A
 * tap on an unread row fires a mark-read request alongside the normal click handling. Only when
 * the backend confirms does the delegate clear that row's mark, found by the position carried in
 * the request.
 */
package com.obrinor.eride.ui.common

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.MarkAsReadReq
import com.obrinor.eride.domain.model.MessageNotification
import com.obrinor.eride.domain.typemodel.MessageType
import com.obrinor.eride.ui.common.cell.MessageListCell
import io.reactivex.Observable

/**
 * The messages of one group (UGC, system or car), page by page; tapping an unread row marks it read and then
 * follows the message's link.
 */
class MessageListFragment : ItemListFragmentPresenter<MessageListDelegate, MessageListDelegate.Callback, MessageType, MessageListCell, List<MessageNotification>>() {

    /**
     * Read once from the arguments that createInstance sets; it throws if the arguments or the key
     * are missing.
     */
    private val messageType: MessageType by lazy { requireArguments().getSerializable(KEY_MESSAGE_TYPE) as MessageType }

    override val initialRequestId: MessageType
        get() = messageType

    override fun getApiObservable(id: MessageType, page: Int, size: Int): Observable<List<MessageNotification>> =
        API.LOGIC.getMessagesList(id, page, size)

    override fun transformUIData(page: Int, cells: MutableList<MessageListCell>, data: List<MessageNotification>) {
        cells.addAll(data.map { MessageListCell(it) })
    }

    override fun onBindInitProxy() {
        super.onBindInitProxy()
        // The request object comes back with the answer, so its position picks the row to update.
        markAsReadProxy.bind(viewLifecycleOwner).onSuccess { req, _ -> viewDelegate?.onMessageRead(req.position) }
    }

    override fun onInterceptListItemClick(itemView: View, position: Int, item: MessageListCell): Boolean {
        // The request is not awaited, so super still handles the click at once. A message without
        // its own type is marked under the group's type.
        if (item.item.isUnread) markAsReadProxy.request(MarkAsReadReq(position, item.item.type ?: messageType, item.item.id))
        return super.onInterceptListItemClick(itemView, position, item)
    }

    override val viewCallback: MessageListDelegate.Callback by lazy { MessageListDelegateCallback() }

    private inner class MessageListDelegateCallback : ItemListDelegateCallbackImpl(), MessageListDelegate.Callback

    private val markAsReadProxy by lazy {
        ProxyFactory.createIdProxy<MarkAsReadReq, Boolean> { API.LOGIC.markAsRead(it) }
    }

    companion object {
        private const val KEY_MESSAGE_TYPE = "key_message_type"

        fun setMessageType(intent: Intent, type: MessageType) {
            intent.putExtra(KEY_MESSAGE_TYPE, type)
        }

        /**
         * Builds the fragment with the arguments messageType reads.
         */
        fun createInstance(type: MessageType): MessageListFragment = MessageListFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_MESSAGE_TYPE, type) }
        }
    }
}
