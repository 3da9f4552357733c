/*
 * Lists message groups as cells and offers a menu action that marks every message read. The groups
 * come from a single call, and each group is wrapped in one cell. The mark-read action runs
 * through a lazily built proxy. Its success handler, bound in onBindInitProxy, shows a toast and
 * reloads the list.
 */
package com.obrinor.eride.ui.common

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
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

@AccountRequire
class MessagesFragment : ItemListFragmentPresenter<MessagesDelegate, MessagesDelegate.Callback, Any, MessagesGroupCell, List<MessageGroup>>() {

  override val isEnablePage: Boolean = false

  override val setupMode: Int
    get() = 18

  override val saveDelegate: Boolean
    get() = true

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)
    inflater.inflate(R.menu.menu_all_read, menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return if (item.itemId == R.id.menu_mark_read) {
      // Sums unReadCount over the loaded groups, and the sum falls back to 0 when nothing is
      // loaded yet. Groups with 2 and 0 unread send the request, while 0 and 0 only show a toast.
      if ((initialData?.sumOf { it.unReadCount } ?: 0) > 0) readAllMessageProxy.request() else ToastUtil.showShortToast(R.string.no_unread_message)
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }

  /**
   * Ignores id, page and size, since paging is off and one call returns the whole group list.
   */
  override fun getApiObservable(id: Any, page: Int, size: Int): Observable<out List<MessageGroup>> {
    return API.LOGIC.getMessageGroups()
  }

  override fun transformUIData(page: Int, itemList: MutableList<MessagesGroupCell>, data: List<MessageGroup>) {
    itemList.addAll(data.map { MessagesGroupCell(it) })
  }

  /******************************* create member ************************************/

  private val readAllMessageProxy: DataProxy<Boolean> by lazy { ProxyFactory.createProxy { API.LOGIC.remarkAllMessageToRead() } }
  override val initialRequestId: Any = CommonFragmentPresenter.defaultAny
  override val viewCallback: MessagesDelegate.Callback by lazy { MessagesDelegateCallback() }

  override fun onBindInitProxy() {
    super.onBindInitProxy()

    // Refreshing after success reloads the groups, so the unread counts checked above come from
    // fresh data.
    readAllMessageProxy.bind(viewLifecycleOwner).progress(context).onSuccess { _, _ ->
      ToastUtil.showShortToast(R.string.remark_all_message_read_success)
      refreshData()
    }
  }

  private inner class MessagesDelegateCallback : ItemListFragmentPresenter<MessagesDelegate, MessagesDelegate.Callback, Any, MessagesGroupCell, List<MessageGroup>>.ItemListDelegateCallbackImpl(), MessagesDelegate.Callback

}
