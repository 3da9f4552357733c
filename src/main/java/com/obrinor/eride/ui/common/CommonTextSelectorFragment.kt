/*
 * Shows a paged, searchable list of Text items. Its data source, hint, paging switch and typeface
 * all come from a SelectSearchPageDeCoupler stored in the arguments. Callers fill those arguments
 * through the companion setPageDeCoupler overloads. A search stores the key and reloads, and that
 * key becomes the request id passed to getApiObservable. In single-select mode a tap returns the
 * tapped item as the activity result; in multi-select mode items are wrapped as selectable and
 * pre-marked from the given ids.
 */
package com.obrinor.eride.ui.common

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.kelin.okpermission.OkActivityResult
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.kelin.uikit.search.SearchablePage
import com.kelin.uikit.search.Searcher
import com.obrinor.eride.decoupler.base.SelectSearchPageDeCoupler
import com.obrinor.eride.domain.model.IdText
import com.obrinor.eride.domain.model.SelectableTextImpl
import com.obrinor.eride.domain.model.Text
import com.obrinor.eride.ui.common.cell.CommonRichTextCell
import io.reactivex.Observable

class CommonTextSelectorFragment: ItemListFragmentPresenter<CommonTextSelectorDelegate, CommonTextSelectorDelegate.Callback, String, CommonRichTextCell<Text>, List<Text>>(), SearchablePage {
    override val windowSoftInputModeFlags: Int = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
    companion object {
        private const val KEY_IS_MULTI_SELECT = "key_is_multi_select"
        private const val KEY_PAGE_DE_COUPLER = "key_page_de_coupler"
        private const val KEY_SELECTED_IDS = "key_selected_ids"
        /**
         * The caller's singleSelect is stored inverted as the multi-select flag. A null ids array
         * means nothing is pre-selected, and the deCoupler must be Serializable to be put in the
         * Bundle.
         */
        fun setPageDeCoupler(singleSelect: Boolean, ids: LongArray?, deCoupler: SelectSearchPageDeCoupler<out Text>): Bundle {
            val bundle = Bundle()
            bundle.putBoolean(KEY_IS_MULTI_SELECT, !singleSelect)
            bundle.putSerializable(KEY_PAGE_DE_COUPLER, deCoupler)
            bundle.putLongArray(KEY_SELECTED_IDS, ids)
            return bundle
        }
        /**
         * Writes the same three keys as Intent extras instead of a Bundle.
         */
        fun setPageDeCoupler(intent: Intent, singleSelect: Boolean, ids: LongArray?, deCoupler: SelectSearchPageDeCoupler<out Text>) {
            intent.putExtra(KEY_IS_MULTI_SELECT, !singleSelect)
            intent.putExtra(KEY_PAGE_DE_COUPLER, deCoupler)
            intent.putExtra(KEY_SELECTED_IDS, ids)
        }
    }

    /**
     * With no arguments the page falls back to single-select.
     */
    private val isMultiSelect by lazy { arguments?.getBoolean(KEY_IS_MULTI_SELECT) ?: false }
    private val selectedIds by lazy { arguments?.getLongArray(KEY_SELECTED_IDS) }
    /**
     * requireArguments throws if the fragment was created without arguments.
     */
    private val deCoupler by lazy { requireArguments().getSerializable(KEY_PAGE_DE_COUPLER) as SelectSearchPageDeCoupler<Text> }

    /**
     * Starts empty, so the first load requests with "" as its id.
     */
    private var searchKey = ""

    override fun getApiObservable(id: String, page: Int, size: Int): Observable<List<Text>> {
        return deCoupler.getApiObservable(id, page, size)
    }

    override fun getSearchHint(): String
        = deCoupler.searchHint

    override fun onSearch(searchKey: String) {
        // The key must be stored before refreshData, because initialRequestId reads it for the new
        // request.
        this.searchKey = searchKey
        refreshData()
    }

    override fun onSearchCancel() {
    }

    override val initialRequestId: String
        get() = searchKey

    override fun isEnablePage(): Boolean {
        return deCoupler.isEnablePage
    }

    override fun transformUIData(page: Int, itemList: MutableList<CommonRichTextCell<Text>>, data: List<Text>) {
        // Multi-select needs every item to be an IdText, otherwise a ClassCastException is thrown.
        // Each item is marked selected only if its id is in selectedIds, and is never selected
        // when that array is null.
        if (isMultiSelect) itemList.addAll(data.map {if (it is IdText) SelectableTextImpl(it) else throw ClassCastException(it.javaClass.simpleName + "must be IdText!!!")}
                .apply { forEach { text -> text.isSelected = selectedIds?.contains(text.id) ?: false } }
                .map { CommonRichTextCell(it, deCoupler.typeFace, searchKey) })
        else itemList.addAll(data.map { CommonRichTextCell(it, deCoupler.typeFace, searchKey) })
    }

    override fun addMoreData(initialData: List<Text>, data: List<Text>): List<Text> {
        (initialData as MutableList<Text>).addAll(data)
        return initialData
    }

    override fun checkIfGotAllData(data: List<Text>): Boolean {
        // Loading stops when paging is off, a page is empty, or it holds fewer than 19 items. For
        // example, a 12-item page ends loading, while a 20-item page asks for another.
        return !isEnablePage() || data.isEmpty() || (data.size < 19)
    }

    override val viewCallback: CommonTextSelectorDelegate.Callback by lazy { CommonTextSelectorDelegateCallback() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideToolbarLine()
    }

    override fun onInitSearchPage(searcher: Searcher) {
    }

    override fun onInterceptListItemClick(itemView: View, position: Int, item: CommonRichTextCell<Text>): Boolean {
        // Multi-select returns false so the default click handling runs. Single-select sets the
        // result and returns true to consume the click.
        return if (isMultiSelect) false else {
            OkActivityResult.setResultData(requireActivity(), item.item)
            true
        }
    }

    private inner class CommonTextSelectorDelegateCallback: ItemListDelegateCallbackImpl(), CommonTextSelectorDelegate.Callback
}
