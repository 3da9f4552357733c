/*
 * Loads every message group in one request and shows one cell per group. It also offers a
 * mark-all-read action whose success reloads the groups, so their unread counts are fetched again.
 */
package com.obrinor.eride.ui.common

import com.kelin.proxyfactory.DataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.common.AccountRequire
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.MessageGroup
import com.obrinor.eride.ui.common.cell.MessagesGroupCell
import io.reactivex.Observable

/**
 * The message tab: one row per message group with its unread count; a tap on the title marks every message read.
 */
@AccountRequire
class MessageFragment : ItemListFragmentPresenter<MessageDelegate, MessageDelegate.Callback, Any, MessagesGroupCell, List<MessageGroup>>() {

    /**
     * getApiObservable ignores page and size; with paging off, the groups arrive in one answer.
     */
    override val isEnablePage: Boolean = false

    override val initialRequestId: Any = CommonFragmentPresenter.defaultAny

    override fun getApiObservable(id: Any, page: Int, size: Int): Observable<out List<MessageGroup>> = API.LOGIC.getMessageGroups()

    override fun transformUIData(page: Int, cells: MutableList<MessagesGroupCell>, data: List<MessageGroup>) {
        cells.addAll(data.map { MessagesGroupCell(it) })
    }

    private val readAllMessageProxy: DataProxy<Boolean> by lazy { ProxyFactory.createProxy { API.LOGIC.remarkAllMessageToRead() } }

    override fun onBindInitProxy() {
        super.onBindInitProxy()
        // Bound to the view's lifecycle, so the success toast and the refresh run only while the
        // view exists.
        readAllMessageProxy.bind(viewLifecycleOwner).progress(context).onSuccess { _, _ ->
            ToastUtil.showShortToast(R.string.remark_all_message_read_success)
            refreshData()
        }
    }

    override val viewCallback: MessageDelegate.Callback by lazy { MessageDelegateCallback() }

    private inner class MessageDelegateCallback : ItemListDelegateCallbackImpl(), MessageDelegate.Callback {
        override fun onRemarkAllRead() {
            // Asks the backend only when the loaded groups hold unread messages. Before the first
            // load, initialData is null and counts as zero, so the no-unread toast shows instead.
            if ((initialData?.sumOf { it.unReadCount } ?: 0) > 0) readAllMessageProxy.request() else ToastUtil.showShortToast(R.string.no_unread_message)
        }
    }
}
