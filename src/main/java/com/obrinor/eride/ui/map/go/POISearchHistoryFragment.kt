/*
 * Works as the search-history page of a searchable screen. The host hands in a Searcher. Each
 * non-empty search key is saved to a local POI history cache. The saved keys are pushed to the
 * view delegate once it is bound. The delegate's callback sends tapped history keys back through
 * the Searcher and clears the cache on request.
 */
package com.obrinor.eride.ui.map.go

import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.kelin.uikit.search.SearchablePage
import com.kelin.uikit.search.Searcher
import com.obrinor.eride.R
import com.obrinor.eride.domainimpl.SearchKeyHistoryCacheImpl

class POISearchHistoryFragment : BaseFragmentPresenter<POISearchHistoryDelegate, POISearchHistoryDelegate.Callback>(), SearchablePage {

    /**
     * Set only in onInitSearchPage, so a history tap that reaches the callback before that call
     * throws because the lateinit field is still unset.
     */
    private lateinit var searcher: Searcher

    private val cache by lazy {
        SearchKeyHistoryCacheImpl()
    }

    override fun onInitSearchPage(searcher: Searcher) {
        this.searcher = searcher
    }

    override fun getSearchHint(): String = getString(R.string.search_destination)

    override fun onSearchCancel() {

    }

    override fun onSearch(searchKey: String) {
        if (searchKey.isNotEmpty())
            cache.addToPoi(searchKey)
    }

    override fun onViewDelegateBound(vd: POISearchHistoryDelegate) {
        vd.setInitData(cache.getPoiAll())
    }

    override fun getViewCallback(): POISearchHistoryDelegate.Callback = viewCallback

    override val viewCallback: POISearchHistoryDelegate.Callback by lazy { POISearchHistoryDelegateCallback() }

    private inner class POISearchHistoryDelegateCallback : POISearchHistoryDelegate.Callback {

        override fun clearHistory() {
            cache.clearPoi()
        }

        override fun onSearch(keywords: String) {
            searcher.search(keywords)
        }
    }
}
