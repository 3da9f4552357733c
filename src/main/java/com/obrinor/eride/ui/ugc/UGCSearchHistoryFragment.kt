/*
 * Presents the search history delegate inside a searchable page. It loads hot words from the API
 * as initial data, reads stored history from a local cache once the delegate is bound, and records
 * each non-empty search key in that cache. Tag taps go through the inner callback to the Searcher
 * handed over in onInitSearchPage, so they do nothing until that call has happened.
 */
package com.obrinor.eride.ui.ugc

import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.search.SearchablePage
import com.kelin.uikit.search.Searcher
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domainimpl.SearchKeyHistoryCacheImpl
import io.reactivex.Observable

class UGCSearchHistoryFragment : CommonFragmentPresenter<UGCSearchHistoryDelegate, UGCSearchHistoryDelegate.Callback, Any, List<String>, List<String>>(), SearchablePage {
    /**
     * Created lazily on first use, then shared by history loading, recording and clearing.
     */
    private val cache: SearchKeyHistoryCacheImpl by lazy { SearchKeyHistoryCacheImpl() }
    override fun getSearchHint(): String
        = getString(R.string.temp_hot_search_hint)
    override val initialRequestId: Any = defaultAny
    override val viewCallback: UGCSearchHistoryDelegate.Callback by lazy { UGCSearchHistoryDelegateCallback() }
    private var searcher: Searcher? = null

    override fun onInitSearchPage(searcher: Searcher) {
        this.searcher = searcher
    }

    override fun onViewDelegateBound(vd: UGCSearchHistoryDelegate) {
        super.onViewDelegateBound(vd)
        // Runs after the delegate is bound, so the history shown is whatever the cache holds at
        // that moment.
        vd.setSearchHistory(cache.getUgcAll())
    }

    override fun onSearchCancel() {
        // 什么都不用做
    }

    override fun onSearch(searchKey: String) {
        // Empty keys are never saved to history.
        if (searchKey.isNotEmpty()) {
            cache.addToUgc(searchKey)
        }
    }

    override fun getApiObservable(id: Any): Observable<List<String>> = API.LOGIC.getUGCHotWords()

    private inner class UGCSearchHistoryDelegateCallback :
        CommonFragmentPresenter<UGCSearchHistoryDelegate, UGCSearchHistoryDelegate.Callback, Any, List<String>, List<String>>.CommonDelegateCallbackImpl(),
        UGCSearchHistoryDelegate.Callback {
        override fun onSearch(keywords: String) {
            // A null searcher makes the tap a no-op.
            searcher?.search(keywords)
        }

        override fun clearHistory() {
            cache.clearUgc()
        }
    }
}
