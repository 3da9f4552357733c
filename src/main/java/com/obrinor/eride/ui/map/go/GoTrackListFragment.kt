/*
 * Loads the current user's cycling track history page by page from MapKit and flattens it into
 * list cells for GoTrackListDelegate. Each fetched page of TrackGroup is appended by addMoreData
 * and checked for its end by checkIfGotAllData. transformUIData turns it into date header cells
 * plus one item cell per track. The lastDate field is kept across pages, so a date that continues
 * from one page into the next gets a single header.
 */
package com.obrinor.eride.ui.map.go

import android.os.Bundle
import com.kelin.mapkit.MapKit
import com.kelin.mapkit.model.TrackGroup
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.obrinor.eride.Navigator
import com.obrinor.eride.ui.car.cell.TrackGroupCell
import com.obrinor.eride.ui.car.cell.TrackItemCell
import com.obrinor.eride.user.UserManager
import io.reactivex.Observable

class GoTrackListFragment :
    ItemListFragmentPresenter<GoTrackListDelegate, GoTrackListDelegate.Callback, Any, Cell<*>, MutableList<TrackGroup>>() {

    /**
     * Date of the last header cell added; it outlives a single page so a group that repeats the
     * previous page's final date adds no second header.
     */
    private var lastDate: String? = null
    override val initialRequestId: Any = CommonFragmentPresenter.defaultAny

    override val viewCallback: GoTrackListDelegate.Callback by lazy { GoTrackListDelegateCallback() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolbarLine()
    }

    override fun getApiObservable(id: Any, page: Int, size: Int): Observable<MutableList<TrackGroup>> {
        val user = UserManager.instance.user
        return MapKit.getGoTrackHistoryList(user.serviceId, user.terminalId, page, size).map { it.toMutableList() }
    }

    override fun transformUIData(
        page: Int,
        itemList: MutableList<Cell<*>>,
        data: MutableList<TrackGroup>
    ) {
        // A header is added when the date changes, and always on page 1 so a stale lastDate from
        // an earlier load cannot suppress the first header. Example: if page 2 begins with the
        // same date page 1 ended on, only its track cells are added.
        data.forEach { group ->
            if (lastDate != group.date || page == 1) {
                lastDate = group.date
                itemList.add(TrackGroupCell(group))
            }
            val list = group.trackList
            // Each track cell opens the detail page for its own track id when clicked.
            itemList.addAll(list.map { TrackItemCell(it) { trId -> Navigator.jumpToGoTrackDetailPage(requireContext(), trId) } })
        }
    }

    override fun addMoreData(
        initialData: MutableList<TrackGroup>,
        data: MutableList<TrackGroup>
    ): MutableList<TrackGroup> {
        // Appends into the existing list and returns that same instance, so the accumulated data
        // grows with each page.
        initialData.addAll(data)
        return initialData
    }

    override fun checkIfGotAllData(data: MutableList<TrackGroup>): Boolean {
        // Paging turned off or an empty page both count as having all data.
        if (!isEnablePage() || data.isEmpty()) return true
        var totalSize = 0
        data.forEach { totalSize += it.trackList.size }
        // Compares the total track count, not the group count, with the page size, falling back to
        // 20; e.g. groups holding 7 + 12 = 19 tracks are under 20, so no further page is
        // requested.
        return totalSize < (actionParameter.pages?.size ?: 20)
    }

    override fun getViewCallback(): GoTrackListDelegate.Callback = viewCallback

    private inner class GoTrackListDelegateCallback :
        ItemListDelegateCallbackImpl(),
        GoTrackListDelegate.Callback
}
