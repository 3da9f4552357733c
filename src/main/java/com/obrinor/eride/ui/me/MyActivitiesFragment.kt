/*
 * Presenter that loads the user's activities in one unpaged request and shows each item as an
 * ActivitiesCell in MyActivitiesDelegate. The base presenter calls getApiObservable for the data,
 * then transformUIData turns the returned items into cells that are appended to the UI list.
 */
package com.obrinor.eride.ui.me

import android.os.Bundle

import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.ActivitiesListItem
import com.obrinor.eride.ui.me.cell.ActivitiesCell

import io.reactivex.Observable

class MyActivitiesFragment : ItemListFragmentPresenter<MyActivitiesDelegate, MyActivitiesDelegate.Callback, Any, ActivitiesCell, List<ActivitiesListItem>>() {

    /**
     * A fixed default id, because the request does not depend on an id.
     */
    override val initialRequestId: Any = CommonFragmentPresenter.defaultAny
    override val viewCallback: MyActivitiesDelegate.Callback by lazy {
        MyActivitiesDelegateCallback()
    }

    /**
     * Paging is off, which matches getApiObservable ignoring the page number and count it is
     * given.
     */
    override val isEnablePage: Boolean = false

    override fun transformUIData(page: Int, ui: MutableList<ActivitiesCell>, data: List<ActivitiesListItem>) {
        // Appends rather than replaces: one cell per item, in API order, so an empty list adds
        // nothing.
        ui.addAll(data.map { ActivitiesCell(it) })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideToolbarLine()
    }

    /**
     * id, startPageNumber and countPerPage are all ignored; the whole list comes from a single
     * call.
     */
    override fun getApiObservable(id: Any, startPageNumber: Int, countPerPage: Int): Observable<List<ActivitiesListItem>> {
        return API.LOGIC.getMyActivitiesList()
    }

    /**
     * Adds nothing to the default item-list callback behavior and exists only to satisfy the
     * delegate's Callback type.
     */
    private inner class MyActivitiesDelegateCallback : ItemListDelegateCallbackImpl(),
            MyActivitiesDelegate.Callback {

    }
}
