/*
 * Shows paged search results for one group, taking the group type and keywords from the arguments
 * written by setInitData. Each page's raw list is appended by addMoreData and turned into cells.
 * Type 2 gives image cells sized for the six-column grid, and any other type gives post result
 * cells that receive the keywords.
 */
package com.obrinor.eride.ui.ugc

import android.content.Intent
import android.os.Bundle
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.UGCSearchResultByGroupReq
import com.obrinor.eride.domain.model.IPostItem
import com.obrinor.eride.ui.common.cell.CommonSquareImageCell
import com.obrinor.eride.ui.ugc.cell.PostSearchResultCell
import io.reactivex.Observable

class UGCSearchResultByGroupFragment :
    ItemListFragmentPresenter<UGCSearchResultByGroupDelegate, UGCSearchResultByGroupDelegate.Callback, UGCSearchResultByGroupReq, Cell<*>, MutableList<Any>>() {

    /**
     * Built lazily from the arguments; a missing keyword becomes an empty string, and a missing
     * type reads as 0 from getInt.
     */
    override val initialRequestId: UGCSearchResultByGroupReq by lazy {
        requireArguments().run {
            UGCSearchResultByGroupReq(getInt(KEY_GROUP_TYPE), getString(KEY_SEAR_KEYWORDS) ?: "")
        }
    }
    override val viewCallback: UGCSearchResultByGroupDelegate.Callback by lazy { UGCSearchResultByGroupDelegateCallback() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideToolbarLine()
    }

    override fun getApiObservable(id: UGCSearchResultByGroupReq, nextPage: Int, pageSize: Int): Observable<MutableList<Any>> {
        return API.LOGIC.getUGCSearchResultByGroup(id, nextPage, pageSize).map { it.toMutableList() }
    }

    override fun transformUIData(nextPage: Int, itemList: MutableList<Cell<*>>, data: MutableList<Any>) {
        // Type 2 data is treated as a list of image strings.
        if (initialRequestId.type == 2) {
            // Span on the six-column grid: one image fills the row, two or four images sit two per
            // row at span 3, and any other count sits three per row at span 2, so five images each
            // get span 2.
            val spanSize = when {
                data.size == 1 -> 6
                data.size == 2 || data.size == 4 -> 3
                else -> 2
            }
            // Every cell gets the whole list plus its own index, giving one cell per entry.
            data.indices.mapTo(itemList) { CommonSquareImageCell(data as List<String>, it, spanSize, 6) }
        } else {
            // Each item becomes a post cell carrying the search keywords.
            itemList.addAll(data.map { PostSearchResultCell(it as IPostItem, initialRequestId.keywords) })
        }
    }

    override fun addMoreData(initialData: MutableList<Any>, data: MutableList<Any>): MutableList<Any> {
        // Appends into the existing list and returns that same object rather than a new one.
        return initialData.apply { addAll(data) }
    }

    private inner class UGCSearchResultByGroupDelegateCallback :
        ItemListFragmentPresenter<UGCSearchResultByGroupDelegate, UGCSearchResultByGroupDelegate.Callback, UGCSearchResultByGroupReq, Cell<*>, MutableList<Any>>.ItemListDelegateCallbackImpl(),
        UGCSearchResultByGroupDelegate.Callback

    companion object {
        private const val KEY_SEAR_KEYWORDS = "key_sear_keywords"
        private const val KEY_GROUP_TYPE = "key_group_type"
        /**
         * Writes the keyword and type into the intent extras under the keys that initialRequestId
         * reads back.
         */
        fun setInitData(intent: Intent, keywords: String, type: Int) {
            val bundle = Bundle().apply {
                putString(KEY_SEAR_KEYWORDS, keywords)
                putInt(KEY_GROUP_TYPE, type)
            }
            intent.putExtras(bundle)
        }
    }
}
