/*
 * Searches points of interest by keyword within the user's current city and shows each result as a
 * POIInfoCell. The shared POISearchReq in initialRequestId carries the city code, filled by a
 * location request once the activity is created, and the keywords set by onSearch just before
 * refreshData calls getApiObservable. Paging is off, so each search is a single request. An empty
 * query clears the results and hands the screen back to the searcher's history view.
 */
package com.obrinor.eride.ui.map.go

import android.os.Bundle
import com.kelin.mapkit.MapKit
import com.kelin.mapkit.model.POIInfo
import com.kelin.mapkit.tools.Locator
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.kelin.uikit.search.SearchablePage
import com.kelin.uikit.search.Searcher
import com.obrinor.eride.R
import com.obrinor.eride.domain.argument.POISearchReq
import com.obrinor.eride.domain.toNoNull
import com.obrinor.eride.ui.map.go.cell.POIInfoCell
import io.reactivex.Observable

class POISearchFragment :
    ItemListFragmentPresenter<POISearchDelegate, POISearchDelegate.Callback, POISearchReq, POIInfoCell, List<POIInfo>>(),
    SearchablePage {

    override val setupMode: Int = 19
    override val initialRequestId by lazy { POISearchReq() }
    override val viewCallback: POISearchDelegate.Callback by lazy { POISearchDelegateCallback() }

    /**
     * Paging stays off; the overriding isEnablePage() returns this flag.
     */
    override var isEnablePage: Boolean = false
    private lateinit var searcher: Searcher

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        tryGetLocation()
    }

    override fun isEnablePage(): Boolean = isEnablePage

    /**
     * Stores the located city code, or an empty string when no location comes back; done runs only
     * when a location was found.
     */
    private fun tryGetLocation(done: (() -> Unit)? = null) {
        Locator.instance.startLocation(this, false, viewLifecycleOwner) {
            initialRequestId.cityCode = it?.cityCode ?: ""
            if (it != null) done?.invoke()
        }
    }

    override fun getApiObservable(
        id: POISearchReq,
        page: Int,
        size: Int
    ): Observable<List<POIInfo>> {
        // cityCode is still null only before any location callback has arrived; a new location
        // request is then started that refreshes on success, while this call goes ahead without
        // waiting.
        if (initialRequestId.cityCode == null) {
            tryGetLocation { refreshData() }
        }
        return MapKit.searchPOI(id.keywords, id.cityCode.toNoNull())
    }

    override fun transformUIData(
        page: Int,
        itemList: MutableList<POIInfoCell>,
        data: List<POIInfo>
    ) {
        // Each cell also gets the current keywords from the shared request.
        itemList.addAll(data.map { POIInfoCell(it, initialRequestId.keywords) })
    }

    override fun onInitSearchPage(searcher: Searcher) {
        // Kept for onSearch to show the history; searcher is lateinit, so onSearch with an empty
        // key must not run before this.
        this.searcher = searcher
    }

    override fun getSearchHint(): String = getString(R.string.search_destination)

    override fun onSearch(searchKey: String) {
        // An empty key clears the stored data, the view data and the visible items, then shows
        // search history instead of an empty result.
        if (searchKey.isEmpty()) {
            setInitialData(emptyList())
            setInitialViewData(emptyList())
            viewDelegate?.run {
                showDataView()
                removeAllItem()
            }
            searcher.showHistory()
        } else {
            // Keywords go into the shared request first, since getApiObservable and
            // transformUIData read them from there.
            initialRequestId.keywords = searchKey
            refreshData()
        }
    }

    override fun onSearchCancel() {

    }

    override fun getViewCallback(): POISearchDelegate.Callback = viewCallback

    private inner class POISearchDelegateCallback : ItemListDelegateCallbackImpl(),
        POISearchDelegate.Callback
}
