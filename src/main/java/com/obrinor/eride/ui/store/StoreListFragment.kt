/*
 * Shows stores as a paged list in three modes read from the fragment arguments: a plain list, a
 * search page and a single-choice selector. Every load reuses one mutable StoreListReq. Its search
 * key, area codes and last known location are written into it before getApiObservable sends it,
 * and each location change triggers a refresh. In selector mode, transformUIData and item clicks
 * keep lastSelectedPosition, the items' isSelected flags and selectedStore in step, and the chosen
 * store is handed back as the activity result. Area filtering goes through StoreAreaProvider,
 * which decides which receiver gets each areaProxy response.
 */
package com.obrinor.eride.ui.store

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.kelin.okpermission.OkActivityResult
import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.search.SearchablePage
import com.kelin.uikit.search.Searcher
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.showAreaSelectorDialog
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.StoreListReq
import com.obrinor.eride.domain.model.IdArea
import com.obrinor.eride.domain.model.MapPoint
import com.obrinor.eride.domain.model.StoreListItem
import com.obrinor.eride.showAreaSelectorDialog
import com.obrinor.eride.ui.store.cell.NormalStoreListCell
import com.obrinor.eride.ui.store.cell.StoreSelectorCell
import com.obrinor.eride.util.StyleHelper
import com.obrinor.eride.util.map.Locator
import com.obrinor.eride.widget.addressSelector.LevelProvider
import io.reactivex.Observable

class StoreListFragment : ItemListFragmentPresenter<StoreListDelegate, StoreListDelegate.Callback, StoreListReq, Cell<out ViewBinding>, List<StoreListItem>>(), SearchablePage {
    /** is search page */
    private val isSearchPage by lazy { arguments?.getBoolean(KEY_IS_SEARCH_PAGE)  ?: false }


    /** is selector page */
    private val isSelectorPage by lazy { arguments?.getBoolean(KEY_IS_SELECTOR_PAGE) ?: false }

    /**
     * Selector pages send areaJudgmentType 1 and all other pages send 0. Bundle.getLong gives 0
     * when the key is absent, and setInitData writes the key only for selector pages that have a
     * non-null id.
     */
    override val initialRequestId: StoreListReq by lazy { StoreListReq(forBuy = if (isSelectorPage) 1 else 0, selectedStoreId = arguments?.getLong(KEY_SELECTED_STORE_ID)) }

    /** selected position */
    private var lastSelectedPosition = -1

    override var isEnablePage = false
    override fun isEnablePage(): Boolean = isEnablePage

    /** selected store object */
    private var selectedStore : StoreListItem? = null
        set(value) {
            // Every assignment, including a reset to null, passes whether a store is now chosen to
            // refreshButtonStatus.
            field = value
            (viewDelegate as? StoreListDelegate)?.refreshButtonStatus(value != null)
        }


    /** 省市区数据provider */
    internal val areaProxy: IdDataProxy<String?, List<IdArea>> by lazy {
        // provideL1 requests with a null id, and lower levels request with the parent's id.
        ProxyFactory.createIdProxy<String?, List<IdArea>> {
            API.LOGIC.getAreaByParentId(it)
        }.bind(viewLifecycleOwner).onSuccess { arg, it ->
            var listData = it

            // Only child levels, where the parent id is non-null, get the IdArea.getInstanceAll()
            // entry at index 0. For example, 5 cities are delivered as 6 entries. The top-level
            // list is passed on unchanged.
            if (arg != null) {
                listData = it.toMutableList()
                listData.add(0, IdArea.instanceAll)
            }

            // StoreAreaProvider clears one receiver and sets the other before each request.
            // areaReceiver therefore takes level 1 and 2 results and nullableAreaReceiver takes
            // level 3 results. If both are null, the data is dropped.
            areaReceiver?.receive(listData) ?: nullableAreaReceiver?.receive(listData)
        }
    }
    private val areaProvider by lazy { StoreAreaProvider(this) }

    /** 省、市Receiver */
    internal var areaReceiver: LevelProvider.LevelReceiver<IdArea>? = null

    /** 区县Receiver */
    var nullableAreaReceiver: LevelProvider.LevelReceiver<IdArea>? = null


    override fun getSetupMode(): Int {
        // setup mode of the search page
        return if (isSearchPage) 19
        else super.getSetupMode()
    }

    override fun onSearch(searchKey: String) {
        // An empty key clears everything locally without a request: both data lists, the
        // delegate's items and the selection are reset, and the data view is shown.
        if (searchKey.isEmpty()) {
            initialData = listOf()
            initialViewData = listOf()
            (viewDelegate as? StoreListDelegate)?.let {
                it.removeAllItem()
                it.showDataView()
            }
            selectedStore = null
        } else {
            // The key is stored on the shared request, so later refreshes and the highlighting in
            // each cell use it too.
            initialRequestId.searchKey = searchKey
            refreshData()
        }
    }

    override fun getSearchHint(): String = getString(R.string.search_store_name)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolbarLine()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each location change reloads the list, so getApiObservable picks up the new coordinates.
        Locator.instance.observerLocationChanged(viewLifecycleOwner) {
            refreshData()
        }

        // A location request is started only when no location is known yet, and its result
        // callback is empty.
        if (Locator.lastLocation == null) {
            Locator.instance.startLocation(
                this, getString(R.string.check_around_stores),
                false, viewLifecycleOwner, { })
        }
    }

    /**
     * A null location is written as 0.0 / 0.0.
     */
    private fun setRequestLocation(req: StoreListReq, location: MapPoint?) {
        val lat = location?.latitude ?: 0.0
        val lng = location?.longitude ?: 0.0
        req.latitude = lat
        req.longitude = lng
    }

    /**
     * This handles selector cells only. Clicking a different row unflags the old row in
     * initialData, flags the new one, redraws both, stores it as selectedStore and returns true.
     * Example: with the selection at 2, tapping row 5 unflags row 2 and sets lastSelectedPosition
     * to 5. Tapping the already selected row, or any other cell type, returns false.
     */
    override fun onInterceptListItemClick(itemView: View, position: Int, item: Cell<*>): Boolean {
        if (item is StoreSelectorCell) {
            if (lastSelectedPosition != position) {
                if (lastSelectedPosition >= 0) {
                    (initialData as List<StoreListItem>?)?.get(lastSelectedPosition)
                        ?.isSelected = false
                    (viewDelegate as? StoreListDelegate)?.notifyItemChanged(lastSelectedPosition)
                }
                item.item.isSelected = true
                (viewDelegate as? StoreListDelegate)?.notifyItemChanged(position)
                lastSelectedPosition = position
                selectedStore = item.item
                return true
            }
        }
        return false
    }

    override fun getApiObservable(id: StoreListReq, page: Int, size: Int): Observable<List<StoreListItem>> {
        // Coordinates are added only when a location is known; otherwise the request keeps
        // whatever it already holds. page and size are not used, so every page sends the same
        // request.
        if (Locator.lastLocation != null) setRequestLocation(id, Locator.lastLocation)
        return API.LOGIC.queryStoreList(id)
    }

    override fun transformUIData(page: Int, cells: MutableList<Cell<out ViewBinding>>, data: List<StoreListItem>) {
        // A row counts as selected when its id matches selectedStore, or, while selectedStore is
        // null, the id from the arguments. Example: with selectedStore null, initial id 42 and
        // rows 7 and 42, row 1 is flagged, becomes selectedStore and sets lastSelectedPosition to
        // 1. If no row matches, the selection is cleared, so onSelectDone cannot return a store
        // that is not in the list.
        if (isSelectorPage) {
            var isSelectedItemExist = false
            cells.addAll(data.mapIndexed { index, storeListItem ->
                val isSelected = selectedStore?.let {
                    storeListItem.id == it.id
                } ?: (storeListItem.id == initialRequestId.selectedStoreId)
                if (isSelected) {
                    isSelectedItemExist = true
                    storeListItem.isSelected = true
                    selectedStore = storeListItem
                    lastSelectedPosition = index
                }
                // Each cell gets the current search key, or an empty string when none is set.
                StoreSelectorCell(storeListItem, initialRequestId.searchKey ?: "")
            })
            // 判断当前选中的item是否存在于当前数据
            if (!isSelectedItemExist) {
                selectedStore = null
                lastSelectedPosition = -1
            }
        } else {
            cells.addAll(data.mapIndexed { _, storeListItem ->
                NormalStoreListCell(storeListItem, initialRequestId.searchKey ?: "")
            })
        }
    }


    /**
     * 门店列表、搜索及选择页面的公用Callback
     */
    inner class StoreSelectorDelegateCallback(
            private val isSearchPage:Boolean,
            private val isSelectorPage:Boolean
    ): ItemListDelegateCallbackImpl(), StoreListDelegate.Callback {
        val fragment get() = this@StoreListFragment
        override fun isSearchPage(): Boolean {
            return this.isSearchPage
        }

        override fun isSelectorPage(): Boolean {
            return this.isSelectorPage
        }

        /**
         * Opens the search-selector page with the current choice, or the initial id when there is
         * none. A non-null store that comes back is forwarded as this page's own activity result.
         */
        override fun startStoreSearchToSelectorPage() {
            //Start store search page
            Navigator.jumpToStoreSearchSelectorPage(requireActivity(), isSelectorPage(),
                selectedStore?.id ?: initialRequestId.selectedStoreId) { _, result ->
                result?.apply RESULT_DATA@ {
                    OkActivityResult.setResultData(requireActivity(), this@RESULT_DATA)
                }

            }
        }

        /**
         * Returns the chosen store as the activity result, or shows a toast when nothing is
         * selected.
         */
        override fun onSelectDone() {
            if (selectedStore != null)
                OkActivityResult.setResultData(requireActivity(), selectedStore!!)
            else
                ToastUtil.showShortToast(R.string.you_have_no_select_store)
        }


        override fun onFilterConditionChanged(byArea: Boolean) {
            if (byArea) {
                // The callback writes the chosen codes into the request and refreshes. The label
                // joins the names without separators and skips a city, county or town whose id is
                // empty. Example: province A, city B with a non-empty id, county with an empty id
                // and town null give "AB".
                StyleHelper.showAreaSelectorDialog(
                        requireActivity(), "", areaProvider
                ) { province, city, county, town ->
                    initialRequestId.apply {
                        provincesCode = province.code
                        cityCode = city?.code
                        countyCode = county?.code
                        townCode = town?.code
                    }
                    refreshData(true)
                    (viewDelegate as? StoreListDelegate)?.onAreaSelected(
                        "${province.name}${city?.id?.takeUnless { it.isEmpty() }?.run { city.name } ?: ""}" +
                                "${county?.id?.takeUnless { it.isEmpty() }?.run { county.name } ?: ""}" +
                                (town?.id?.takeUnless { it.isEmpty() }?.run { town.name } ?: "")
                    )

                }
            } else {
                // Turning the area filter off clears all four codes before refreshing.
                initialRequestId.apply {
                    provincesCode = null
                    cityCode = null
                    countyCode = null
                    townCode = null
                }
                refreshData(true)
            }
        }
    }

    /**
     * Created lazily, so the mode flags are read from the arguments only on first use.
     */
    private val viewCallbackDelegate by lazy { StoreSelectorDelegateCallback(isSearchPage, isSelectorPage)}
    override fun getViewCallback(): StoreListDelegate.Callback = viewCallbackDelegate



    override fun onInitSearchPage(searcher: Searcher) {

    }

    override fun onSearchCancel() {

    }

    companion object {
        /** is selector page */
        private const val KEY_IS_SELECTOR_PAGE = "key_is_selector_page"

        private const val KEY_IS_SEARCH_PAGE = "key_is_search_page"

        /** selected store list item id */
        private const val KEY_SELECTED_STORE_ID = "key_selected_store_id"

        /**
         * Stores the mode flags on the launching Intent; the selected id is added only for
         * selector pages with a non-null id.
         */
        fun setInitData(intent: Intent, isSelectorPage: Boolean, selectedId: Long?, isSearchPage: Boolean = false) {
            intent.putExtra(KEY_IS_SELECTOR_PAGE, isSelectorPage)
            intent.putExtra(KEY_IS_SEARCH_PAGE, isSearchPage)
            if (isSelectorPage && selectedId != null) {
                intent.putExtra(KEY_SELECTED_STORE_ID, selectedId)
            }
        }

        /**
         * The same arguments as setInitData for the search page, which the search activity hands
         * to this fragment.
         */
        fun getSearchPageArguments(isSelectorPage: Boolean, selectedId: Long?): Bundle = Bundle().apply {
            putBoolean(KEY_IS_SELECTOR_PAGE, isSelectorPage)
            putBoolean(KEY_IS_SEARCH_PAGE, true)
            if (isSelectorPage && selectedId != null) putLong(KEY_SELECTED_STORE_ID, selectedId)
        }

    }

}
