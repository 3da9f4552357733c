/*
 * Runs a post search: a non-empty query is stored and triggers a refresh, whose request fetches
 * one UGCSearchResult, while an empty query clears the list and shows search history.
 * transformUIData flattens the result into cells, each present section being a group header
 * followed by its items.
 */
package com.obrinor.eride.ui.ugc

import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.kelin.uikit.search.SearchablePage
import com.kelin.uikit.search.Searcher
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.UGCSearchResult
import com.obrinor.eride.ui.common.cell.CommonSquareImageCell
import com.obrinor.eride.ui.ugc.cell.PostSearchGroupCell
import com.obrinor.eride.ui.ugc.cell.UGCSearchResultGroupCell

import io.reactivex.Observable

/**
 * 拍电交流搜索页面
 * **/
class PostListSearchFragment: ItemListFragmentPresenter<PostListSearchDelegate, PostListSearchDelegate.Callback, String, Cell<*>?, UGCSearchResult>(), SearchablePage {

    /**
     * Assigned in onInitSearchPage; an empty query before that throws because this lateinit is
     * unset.
     */
    private lateinit var searcher: Searcher
    /**
     * Last non-empty query, returned as the request id and passed to every result cell.
     */
    private var keywords = ""

    override fun onInitSearchPage(searcher: Searcher) {
        this.searcher = searcher
    }

    override fun getSearchHint(): String {
        return getString(R.string.temp_hot_search_hint)
    }

    override fun onSearch(searchKey: String) {
        // An empty key resets the data and items instead of querying.
        if(searchKey.isEmpty()){
            setInitialData(null)
            setInitialViewData(listOf())
            viewDelegate?.showDataView()
            viewDelegate?.removeAllItem()
            searcher.showHistory()
        }else{
            // Stored before refreshData so the request and cell building see the new query.
            keywords = searchKey
            refreshData()
        }
    }

    override fun onSearchCancel() {
    }

    override fun getInitialRequestId(): String? {
        return keywords;
    }

    override fun getApiObservable(id: String, page: Int, size: Int): Observable<UGCSearchResult> {
        // Page and size are unused; with paging disabled, one response holds all results.
        return API.LOGIC.searchPost(id)
    }

    /**
     * Sections are added in a fixed order: circle posts, news, then pictures, skipping null ones.
     */
    override fun transformUIData(page: Int, itemList: MutableList<Cell<*>?>, data: UGCSearchResult) {
        data.paiCircle?.let {
            itemList.add(UGCSearchResultGroupCell(keywords, it))
            itemList.addAll(it.results.map { PostSearchGroupCell(it, keywords) })
        }

        data.news?.let {
            itemList.add(UGCSearchResultGroupCell(keywords, it))
            itemList.addAll(it.results.map { PostSearchGroupCell(it, keywords) })
        }

        data.pictures?.let {
            itemList.add(UGCSearchResultGroupCell(keywords, it))
            var gridSize = 2
            // Grid size by count: 1 gives 6; 0, 2 or 4 give 3 (size and 1 binds before !=, so this
            // tests evenness); 3 or 5 and more give 2.
            when {
                it.results.size == 1 -> gridSize = 6
                it.results.size <= 4 && it.results.size and 1 != 1 -> gridSize = 3
                else -> gridSize = 2
            }
            for ((i, item) in it.results.withIndex()){
                // Each cell gets the whole list with its own index.
                itemList.add(CommonSquareImageCell(it.results, i, gridSize, 6))
            }

        }

    }

    override fun isEnablePage(): Boolean {
        return false
    }

    /**
     * Built lazily once, so every getViewCallback call returns the same instance.
     */
    private val callback : PostListSearchDelegate.Callback by lazy {
        PostListSearchDelegateCallback()
    }

    override fun getSetupMode(): Int {
        return 19
    }

    override fun getViewCallback(): PostListSearchDelegate.Callback {
        return callback
    }

    private inner class PostListSearchDelegateCallback  : ItemListFragmentPresenter<PostListSearchDelegate, PostListSearchDelegate.Callback, String, Cell<*>?, UGCSearchResult>.ItemListDelegateCallbackImpl(), PostListSearchDelegate.Callback
}
