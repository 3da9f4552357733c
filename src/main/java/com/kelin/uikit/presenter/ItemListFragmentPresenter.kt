/*
 * A page whose data is a list loaded page by page: getApiObservable(id, page, size) for each page,
 * transformUIData(page, cells, data) turns a page into cells. The first page (and a refresh)
 * replaces the list, later pages are merged into initialData by addMoreData and appended. After
 * each page checkIfGotAllData decides whether the list footer asks for more or shows that all is
 * loaded. Clicks on cells come here first (onInterceptListItemClick/ChildClick) and go on to the
 * cell unless a subclass handles them.
 */
package com.kelin.uikit.presenter

import android.view.View
import com.kelin.apiexception.ApiException
import com.kelin.proxyfactory.ActionParameter
import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.LoadAction
import com.kelin.proxyfactory.PageActionParameter
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.listcell.Cell
import io.reactivex.Observable

/**
 * Page numbers travel in the ActionParameter: createAction builds a PageActionParameter and
 * request stores it, so getApiObservable(id) and transformUIData(data) read the page back from
 * actionParameter. onLoadSuccess records the shown page in loadedPage and either replaces the list
 * through the base class or merges a LOAD_MORE page, then sets the footer; onLoadFailed routes
 * only failed load-mores to the footer. isLoadingMore lets one load-more run at a time.
 */
abstract class ItemListFragmentPresenter<V : ItemListDelegate<VC, *, *>, VC : ItemListDelegate.ItemListDelegateCallback<*>, ID, ITEM : Cell<*>?, D> :
    CommonFragmentPresenter<V, VC, ID, D, List<ITEM>>() {

    private val pageSize = 20

    private var isLoadingMore = false

    /**
     * Last page shown; any load that is not a load-more resets it to 1.
     */
    private var loadedPage = 1

    /**
     * 是否分页加载。
     */
    protected open fun isEnablePage(): Boolean = true

    internal open val isEnablePage: Boolean
        get() = isEnablePage()

    protected abstract fun getApiObservable(id: ID, page: Int, size: Int): Observable<out D?>

    /**
     * Final so every single-id request goes through the paged call; an action without pages falls
     * back to page 1 of size 20.
     */
    final override fun getApiObservable(id: ID): Observable<out D?> {
        val pages = actionParameter.pages
        return getApiObservable(id, pages?.page ?: 1, pages?.size ?: pageSize)
    }

    /**
     * 将第[page]页的数据转换为条目添加到[cells]中。
     */
    protected abstract fun transformUIData(page: Int, cells: MutableList<ITEM>, data: D)

    /**
     * Each call builds a new list holding only this page's cells, which the base class shows as
     * the whole list or onLoadSuccess passes on as more data.
     */
    override fun transformUIData(data: D): List<ITEM> =
        ArrayList<ITEM>().also { transformUIData(actionParameter.pages?.page ?: 1, it, data) }

    /**
     * 合并后续页的数据到已有数据。
     */
    @Suppress("UNCHECKED_CAST")
    protected open fun addMoreData(initialData: D, data: D): D? =
        if (initialData is List<*> && data is List<*>) (initialData + data) as D else data

    /**
     * 是否已经获取到了所有数据。
     */
    protected open fun checkIfGotAllData(data: D): Boolean =
        !isEnablePage || data !is Collection<*> || data.size < (actionParameter.pages?.size ?: pageSize)

    /**
     * 同[checkIfGotAllData]，用于分页数据中的某个列表。
     */
    protected fun <T> checkAnyIfGotAllData(data: Collection<T>): Boolean =
        !isEnablePage || data.size < (actionParameter.pages?.size ?: pageSize)

    /**
     * 数据加载完毕后是否显示"没有更多数据"。
     */
    protected open fun canShowNoMoreDataStyle(): Boolean = true

    /**
     * 拦截条目点击，返回true表示已处理。
     */
    protected open fun onInterceptListItemClick(itemView: View, position: Int, item: ITEM): Boolean = false

    /**
     * 拦截条目子控件的点击，返回true表示已处理。
     */
    protected open fun onInterceptListItemChildClick(iv: View, position: Int, v: View, item: ITEM): Boolean = false

    @Suppress("UNCHECKED_CAST")
    override fun createInitialDataProxy(): IdDataProxy<ID, D> =
        ProxyFactory.createPageIdProxy { id: ID, pages -> getApiObservable(id, pages.page, pages.size) as Observable<D> }

    override fun createAction(loadAction: LoadAction): ActionParameter {
        // Example: with loadedPage 3, LOAD_MORE asks for page 4 of size 20; LOAD, REFRESH and
        // RETRY all restart at page 1.
        val page = if (loadAction == LoadAction.LOAD_MORE) loadedPage + 1 else 1
        return PageActionParameter(loadAction, PageActionParameter.Pages(page, pageSize))
    }

    override fun onLoadSuccess(id: ID, data: D, direct: Boolean) {
        // A direct refreshData(data) always counts as a first page, even if the last action was a
        // load-more.
        val isMore = !direct && actionParameter.action == LoadAction.LOAD_MORE
        isLoadingMore = false
        loadedPage = if (isMore) (actionParameter.pages?.page ?: 1) else 1
        if (!isMore) {
            super.onLoadSuccess(id, data, direct)
        } else if (!onInterceptLoadSuccess(id, actionParameter, data)) {
            // Runs only when the subclass did not intercept, and with no stored data the page
            // itself becomes initialData; an intercepted page is neither merged nor appended,
            // though loadedPage has advanced and the footer still updates.
            initialData = initialData?.let { addMoreData(it, data) } ?: data
            viewDelegate?.addMoreData(transformUIData(data))
        }
        updateFooter(data)
    }

    private fun updateFooter(data: D) {
        viewDelegate?.setLoadMoreState(
            when {
                // Example with size 20: a page of 20 items leaves more to load, so the footer
                // keeps loading; a page of 7 ends the list and shows no-more unless the merged
                // list is empty or canShowNoMoreDataStyle is false.
                !isEnablePage || initialData == null -> ItemListDelegate.FOOTER_NONE
                !checkIfGotAllData(data) -> ItemListDelegate.FOOTER_LOADING
                canShowNoMoreDataStyle() && !checkDataIsEmpty(initialData!!) -> ItemListDelegate.FOOTER_NO_MORE
                else -> ItemListDelegate.FOOTER_NONE
            }
        )
    }

    override fun onLoadFailed(id: ID, e: ApiException) {
        if (actionParameter.action == LoadAction.LOAD_MORE) {
            // loadedPage is left as it was, so the next load-more asks for the same page again
            // while the list keeps its cells.
            isLoadingMore = false
            viewDelegate?.setLoadMoreState(ItemListDelegate.FOOTER_FAILED)
        } else {
            super.onLoadFailed(id, e)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun loadMore() {
        // isLoadingMore is cleared only when a load-more result arrives, so footer calls during a
        // running load-more are dropped.
        if (!isLoadingMore && isEnablePage) {
            isLoadingMore = true
            request(createAction(LoadAction.LOAD_MORE), initialRequestId as ID)
        }
    }

    /**
     * 列表页面回调的基础实现：条目点击和加载更多。
     */
    @Suppress("UNCHECKED_CAST")
    open inner class ItemListDelegateCallbackImpl : CommonDelegateCallbackImpl(), ItemListDelegate.ItemListCallback {
        /**
         * The item is cast unchecked to ITEM and the interceptor's answer goes back to the
         * delegate.
         */
        override fun onListItemClick(itemView: View, position: Int, item: Any?): Boolean =
            onInterceptListItemClick(itemView, position, item as ITEM)

        override fun onListItemChildClick(itemView: View, position: Int, childView: View, item: Any?): Boolean =
            onInterceptListItemChildClick(itemView, position, childView, item as ITEM)

        override fun onLoadMore() {
            loadMore()
        }
    }
}
