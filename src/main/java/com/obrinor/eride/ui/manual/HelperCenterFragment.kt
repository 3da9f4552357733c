/*
 * Loads the help center data in one request and flattens it into one list: a header, the
 * quick-entry cells, an FAQ title, then the question cells. Clicks on quick-entry cells and on the
 * header's buttons are handled here as page jumps or the contact dialog, and all other clicks fall
 * through to the inherited handling.
 */
package com.obrinor.eride.ui.manual

import android.os.Bundle
import android.view.View
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.HelperCenterResp
import com.obrinor.eride.ui.common.cell.CommonFunCell
import com.obrinor.eride.ui.common.cell.CommonListTitleCell
import com.obrinor.eride.ui.manual.cell.HelperCenterHeaderCell
import com.obrinor.eride.ui.manual.cell.HelperCenterQAItemCell
import com.obrinor.eride.util.StyleHelper
import io.reactivex.Observable

class HelperCenterFragment : ItemListFragmentPresenter<HelperCenterDelegate, HelperCenterDelegate.Callback, Any, Cell<*>, HelperCenterResp>() {

    private inner class UserManualDelegateCallback : ItemListFragmentPresenter<HelperCenterDelegate, HelperCenterDelegate.Callback, Any, Cell<*>, HelperCenterResp>.ItemListDelegateCallbackImpl(), HelperCenterDelegate.Callback

    override val viewCallback: HelperCenterDelegate.Callback by lazy { UserManualDelegateCallback() }

    override val isEnablePage = false

    override val initialRequestId: Any = defaultAny

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideToolbarLine()
    }

    /**
     * The id, page and size arguments are ignored, so every load fetches the same full list.
     */
    override fun getApiObservable(id: Any, page: Int, size: Int): Observable<HelperCenterResp> = API.LOGIC.getHelperCenterQAList()

    /**
     * A quick-entry cell opens the question group page for its item's id and name and consumes the
     * click.
     */
    override fun onInterceptListItemClick(itemView: View, position: Int, item: Cell<*>): Boolean = if (item is CommonFunCell) {
        Navigator.jumpToQAGroupListPage(requireContext(), item.item.id, item.item.name)
        true
    } else super.onInterceptListItemClick(itemView, position, item)

    /**
     * Cells are appended in display order, so the header is always at position 0, and the FAQ
     * title always follows the last quick-entry cell, even when either list is empty.
     */
    override fun transformUIData(page: Int, itemList: MutableList<Cell<*>>, data: HelperCenterResp) {
        with(itemList) {
            add(HelperCenterHeaderCell())
            addAll(data.fastAskList.map { CommonFunCell(it) })
            add(CommonListTitleCell(getString(R.string.fqa), null, 26f))
            addAll(data.qaList.map { HelperCenterQAItemCell(it) })
        }
    }

    /**
     * Any child click on the header cell is consumed, even on a view whose id matches none of the
     * four branches.
     */
    override fun onInterceptListItemChildClick(iv: View, position: Int, v: View, item: Cell<*>): Boolean = if (item is HelperCenterHeaderCell) {
        when  {
            v.id == R.id.ivSearch ->  Navigator.jumpToQASearchPage(requireContext())
            v.id == R.id.tvFeedbackProgress ->  Navigator.jumpToFeedbackListPage(requireActivity())
            v.id == R.id.tvFeedback -> Navigator.jumpToFeedbackPage(requireActivity())
            v.id == R.id.tvContactService -> StyleHelper.showContactCustomServiceDialog(requireActivity())
        }
        true
    } else super.onInterceptListItemChildClick(iv, position, v, item)
}
