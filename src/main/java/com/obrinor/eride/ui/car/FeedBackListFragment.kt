/*
 * Shows the user's car feedback history as a paged list. The base presenter asks getApiObservable
 * for each page, merges the raw CarFeedbackDetail pages through addMoreData, and turns each page
 * into FeedBackListCell rows through transformUIData.
 */
package com.obrinor.eride.ui.car

import android.os.Bundle
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.CarFeedbackDetail
import com.obrinor.eride.ui.car.cell.FeedBackListCell
import io.reactivex.Observable

class FeedBackListFragment : ItemListFragmentPresenter<FeedBackListDelegate, FeedBackListDelegate.Callback, Any,
        FeedBackListCell, List<CarFeedbackDetail>>() {

    /**
     * The list needs no per-request key, so the shared default value is used.
     */
    override val initialRequestId: Any = CommonFragmentPresenter.defaultAny
    override val viewCallback: FeedBackListDelegate.Callback by lazy { FeedBackDelegateCallback() }

    private inner class FeedBackDelegateCallback : ItemListFragmentPresenter<FeedBackListDelegate,
            FeedBackListDelegate.Callback, Any, FeedBackListCell, List<CarFeedbackDetail>>.ItemListDelegateCallbackImpl(),
            FeedBackListDelegate.Callback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolbarLine()
    }

    /**
     * requestKey is ignored, and only pageIndex and pageSize choose which slice of the history is
     * fetched.
     */
    override fun getApiObservable(requestKey: Any, pageIndex: Int, pageSize: Int): Observable<List<CarFeedbackDetail>> =
            API.LOGIC.getCarFeedbackHistory(pageIndex, pageSize)

    override fun transformUIData(pageIndex: Int, itemList: MutableList<FeedBackListCell>, dataResult: List<CarFeedbackDetail>) {
        itemList.addAll(dataResult.map { FeedBackListCell(it) })
    }

    /**
     * Appends the new page to the list already held and returns that same list object, so
     * initialData must be mutable at runtime.
     */
    override fun addMoreData(initialData: List<CarFeedbackDetail>, data: List<CarFeedbackDetail>): List<CarFeedbackDetail> {
        (initialData as MutableList<CarFeedbackDetail>).addAll(data)
        return initialData
    }
}
