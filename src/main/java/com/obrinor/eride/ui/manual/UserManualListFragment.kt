/*
 * Presents the user manual screen. It fetches all manual groups from the logic API in one request
 * with no paging, turns each group into a collapsed-style group cell, and hands them to
 * UserManualListDelegate. The delegate later adds question rows when a group is tapped.
 */
package com.obrinor.eride.ui.manual

import android.os.Bundle
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.UserManualGroup
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.obrinor.eride.ui.manual.cell.UserManualQuestionGroupCell
import io.reactivex.Observable

class UserManualListFragment : ItemListFragmentPresenter<UserManualListDelegate, UserManualListDelegate.Callback,
        Any, Cell<*>, List<UserManualGroup>>() {

    /**
     * The request takes no parameters, so the shared default id is enough.
     */
    override val initialRequestId: Any = CommonFragmentPresenter.defaultAny

    override val viewCallback: UserManualListDelegate.Callback by lazy {
        UserManualListDelegateCallback()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideToolbarLine()
    }

    /**
     * Paging is off. This matches getApiObservable, which ignores id, page and size and always
     * requests the whole list.
     */
    override val isEnablePage: Boolean = false

    override fun getApiObservable(id: Any, page: Int, size: Int): Observable<List<UserManualGroup>> {
        return API.LOGIC.getUserManualList()
    }

    override fun transformUIData(page: Int, itemList: MutableList<Cell<*>>, data: List<UserManualGroup>) {
        // Only group cells are built here. Question cells are created on demand by the delegate.
        itemList.addAll(data.map { UserManualQuestionGroupCell(it) })
    }

    /**
     * Adds nothing to the inherited implementation. It exists only so the callback has the
     * delegate's Callback type.
     */
    private inner class UserManualListDelegateCallback : ItemListDelegateCallbackImpl(), UserManualListDelegate.Callback
}
