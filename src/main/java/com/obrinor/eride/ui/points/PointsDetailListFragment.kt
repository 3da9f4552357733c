/*
 * Loads points flow records page by page, filtered by a type read from the fragment arguments, and
 * shows each record as a PointsFlowCell. createInstance stores the type, and getApiObservable
 * sends it along with the page and size. addMoreData appends each new page onto the first page's
 * list.
 */
package com.obrinor.eride.ui.points

import android.os.Bundle
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.PointsFlowItem
import com.obrinor.eride.ui.points.cell.PointsFlowCell
import io.reactivex.Observable

class PointsDetailListFragment : ItemListFragmentPresenter<PointsDetailListDelegate, PointsDetailListDelegate.Callback, Int, PointsFlowCell, List<PointsFlowItem>>() {

    override val initialRequestId: Int by lazy { requireArguments().getInt(KEY_FLOW_TYPE) }

    override fun getInitialRequestId(): Int {
        return initialRequestId
    }

    /**
     * The no-more-data style appears only when the initial data exists and is not empty.
     */
    protected override fun canShowNoMoreDataStyle(): Boolean {
        return getInitialData()?.isNotEmpty() == true
    }

    protected override fun getApiObservable(id: Int, page: Int, size: Int): Observable<List<PointsFlowItem>> {
        // Types of 0 or below are sent as null. createInstance defaults to 0, so the default page
        // sends no type, while 1 and 2 are sent as given.
        return API.LOGIC.getPointsFlowList(if (id > 0) id else null, page, size)
    }

    protected override fun transformUIData(page: Int, itemList: MutableList<PointsFlowCell>, data: List<PointsFlowItem>) {
        itemList.addAll(data.map { PointsFlowCell(it) })
    }

    protected override fun addMoreData(initialData: List<PointsFlowItem>, data: List<PointsFlowItem>): List<PointsFlowItem>? {
        // The cast requires the initial list to be mutable. The same list object is extended and
        // returned, not copied.
        return (initialData as MutableList<PointsFlowItem>).apply { addAll(data) }
    }

    override fun getViewCallback(): PointsDetailListDelegate.Callback = viewCallback

    override val viewCallback: PointsDetailListDelegate.Callback by lazy { PointsDetailListDelegateCallback() }

    companion object {
        private const val KEY_FLOW_TYPE = "key_flow_type"

        fun createInstance(type: Int = 0): PointsDetailListFragment {
            return PointsDetailListFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_FLOW_TYPE, type)
                }
            }
        }
    }

    private inner class PointsDetailListDelegateCallback : ItemListDelegateCallbackImpl(), PointsDetailListDelegate.Callback {

    }
}
