/*
 * Shows a paged, searchable list of helper-center questions. A search stores the keywords and
 * reloads the list, and the keywords are the request id passed to the API call. Each page of
 * results becomes item cells that carry the keywords, so matches can be highlighted. Later pages
 * are appended onto the first page's list.
 */
package com.obrinor.eride.ui.manual

import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.kelin.uikit.search.SearchablePage
import com.kelin.uikit.search.Searcher
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.HelperCenterQAItem
import com.obrinor.eride.ui.manual.cell.HelperCenterQAItemCell
import io.reactivex.Observable

class QAListFragment :
    ItemListFragmentPresenter<QAListDelegate, QAListDelegate.Callback,
            String, HelperCenterQAItemCell, List<HelperCenterQAItem>>(), SearchablePage {

    /**
     * Current search text. It stays empty until the first search, so the first load asks with an
     * empty id.
     */
    private var keywords = ""

    override fun getSearchHint(): String {
        return getString(R.string.search_issue)
    }

    override fun onSearch(searchKey: String) {
        keywords = searchKey
        // Runs after the assignment so that the reload reads the new keywords through
        // getInitialRequestId.
        loadInitialData()
    }

    override fun onSearchCancel() {
    }

    override fun onInitSearchPage(searcher: Searcher) {
    }

    override fun getInitialRequestId(): String = keywords


    override fun getApiObservable(id: String, page: Int, size: Int):
            Observable<List<HelperCenterQAItem>> {
        return API.LOGIC.loadHelperCenterQAList(id, page, size)
    }

    override fun transformUIData(
        page: Int,
        itemList: MutableList<HelperCenterQAItemCell>,
        data: List<HelperCenterQAItem>
    ) {
        itemList.addAll(data.map { HelperCenterQAItemCell(it, keywords = keywords) })
    }

    override fun addMoreData(
        initialData: List<HelperCenterQAItem>,
        data: List<HelperCenterQAItem>
    ) = (initialData as MutableList<HelperCenterQAItem>).apply { addAll(data) }

    override val viewCallback: QAListDelegate.Callback by lazy { QAListDelegateCallback() }

    private inner class QAListDelegateCallback : ItemListDelegateCallbackImpl(),
        QAListDelegate.Callback {

    }
}
