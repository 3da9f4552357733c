/*
 * A list screen that fetches all option items with one parameterless call and makes one cell per
 * item. Paging is off, and the request id exists only because the list presenter requires one.
 */
package com.obrinor.eride.ui.optional

import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.CarOptionalListItem
import com.obrinor.eride.ui.optional.cell.CarOptionalListCell
import io.reactivex.Observable

class CarOptionalListFragment :
    ItemListFragmentPresenter<CarOptionalListDelegate, CarOptionalListDelegate.Callback, Any, CarOptionalListCell, List<CarOptionalListItem>>() {
    /**
     * getApiObservable ignores its id, page and size arguments, so this default value is never
     * read by the request.
     */
    override val initialRequestId = CommonFragmentPresenter.getDefaultAny()

    /**
     * With paging off, the single call loads the whole list at once.
     */
    override val isEnablePage = false

    override fun getApiObservable(
        id: Any,
        page: Int,
        size: Int
    ): Observable<List<CarOptionalListItem>> {
        return API.LOGIC.getCarOptionalListData()
    }

    override fun transformUIData(
        page: Int,
        cells: MutableList<CarOptionalListCell>,
        data: List<CarOptionalListItem>
    ) {
        // Cells are added in the order of the data, one per item; an empty response adds no cells.
        data.forEach {
            cells.add(CarOptionalListCell(it))
        }
    }

    override fun getInitialRequestId(): Any {
        return initialRequestId
    }

    override val viewCallback: CarOptionalListDelegate.Callback by lazy { CarOptionalListDelegateCallback() }

    override fun getViewCallback(): CarOptionalListDelegate.Callback {
        return viewCallback
    }

    override fun isEnablePage(): Boolean {
        return isEnablePage
    }

    private inner class CarOptionalListDelegateCallback : ItemListDelegateCallbackImpl(),
        CarOptionalListDelegate.Callback
}
