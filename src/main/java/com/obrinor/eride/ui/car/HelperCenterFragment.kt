/*
 * Loads the help-center Q&A list in one request and shows each item as a HelperCenterQAItemCell.
 * Paging is off, and getApiObservable ignores id, page and size, taking qaList from the API
 * response. transformUIData wraps each item in a cell and appends it to the list it is given.
 */
package com.obrinor.eride.ui.car

import android.os.Bundle
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.HelperCenterQAItem
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.obrinor.eride.ui.car.cell.HelperCenterQAItemCell
import io.reactivex.Observable

class HelperCenterFragment : ItemListFragmentPresenter<HelperCenterDelegate, HelperCenterDelegate.Callback, Any, HelperCenterQAItemCell, List<HelperCenterQAItem>>() {
    override val initialRequestId: Any = CommonFragmentPresenter.defaultAny
    override val isEnablePage: Boolean = false
    override val viewCallback: HelperCenterDelegate.Callback by lazy { UserManualDelegateCallback() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideToolbarLine()
    }

    override fun getApiObservable(id: Any, page: Int, size: Int): Observable<List<HelperCenterQAItem>> {
        return API.LOGIC.getHelperCenterQAList().map { it.qaList }
    }

    override fun transformUIData(page: Int, itemList: MutableList<HelperCenterQAItemCell>, data: List<HelperCenterQAItem>) {
        // Appends rather than replaces, so an empty response adds no rows.
        data.map(::HelperCenterQAItemCell).let(itemList::addAll)
    }

    private inner class UserManualDelegateCallback : ItemListDelegateCallbackImpl(), HelperCenterDelegate.Callback
}
