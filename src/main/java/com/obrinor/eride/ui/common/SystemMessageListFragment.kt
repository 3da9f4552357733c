/*
 * Pages system messages from API.LOGIC into list cells and handles marking them read. A click on
 * an unread row sends a MarkAsReadReq, and when that request succeeds the delegate updates the
 * row. The request carries the row position so the success handler knows which cell to change.
 */
package com.obrinor.eride.ui.common

import android.view.View
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.MarkAsReadReq
import com.obrinor.eride.domain.typemodel.MessageType
import com.obrinor.eride.domain.model.MessageNotification
import com.obrinor.eride.domain.model.SystemMessage
import com.obrinor.eride.ui.common.cell.SystemMessageListCell
import io.reactivex.Observable

class SystemMessageListFragment : ItemListFragmentPresenter<SystemMessageListDelegate, SystemMessageListDelegate.Callback, Any, SystemMessageListCell, List<SystemMessage>>() {
    override val initialRequestId: Any = CommonFragmentPresenter.defaultAny

    override fun onBindInitProxy() {
        super.onBindInitProxy()
        // The id here is the MarkAsReadReq that was sent, so its position points back at the
        // clicked row.
        markAsReadProxy.bind(viewLifecycleOwner).onSuccess { id, _ ->
            viewDelegate?.onMessageRead(id.position)
        }
    }

    override fun getApiObservable(id: Any, page: Int, size: Int): Observable<List<SystemMessage>> {
        return API.LOGIC.getSystemMessageList(page, size)
    }

    override fun transformUIData(page: Int, cells: MutableList<SystemMessageListCell>, data: List<SystemMessage>) {
        cells.addAll(data.map {
            // Each message must actually be a MessageNotification. Any other SystemMessage makes
            // this cast throw.
            SystemMessageListCell(it as MessageNotification)
        })
    }

    override fun onInterceptListItemClick(itemView: View, position: Int, item: SystemMessageListCell): Boolean {
        if (item.item.isUnread) {
            // Rows that are already read send no request. Either way, the click goes on to the
            // default handling.
            markAsReadProxy.request(MarkAsReadReq(position, item.item.type ?: MessageType.SYSTEM, item.item.id))
        }
        return super.onInterceptListItemClick(itemView, position, item)
    }

    override fun addMoreData(initialData: List<SystemMessage>, data: List<SystemMessage>): MutableList<SystemMessage> {
        // Appends the new page to the existing list in place and returns that same list.
        (initialData as MutableList<SystemMessage>).addAll(data)
        return initialData
    }

    override fun getViewCallback(): SystemMessageListDelegate.Callback = viewCallback

    override val viewCallback: SystemMessageListDelegate.Callback by lazy {
        SystemMessageListDelegateCallback()
    }

    private inner class SystemMessageListDelegateCallback : ItemListDelegateCallbackImpl(), SystemMessageListDelegate.Callback

    private val markAsReadProxy by lazy {
        ProxyFactory.createIdProxy<MarkAsReadReq, Boolean> { API.LOGIC.markAsRead(it) }
    }

}
