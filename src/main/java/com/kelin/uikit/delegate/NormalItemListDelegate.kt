/*
 * A list delegate for pages whose cells are handed over whole by the presenter rather than loaded
 * page by page. It has no refresh of its own; an empty list shows the empty state when the page
 * supports it.
 */
package com.kelin.uikit.delegate

import androidx.viewbinding.ViewBinding
import com.kelin.uikit.R
import com.kelin.uikit.listcell.Cell

abstract class NormalItemListDelegate<VC : NormalItemListDelegate.NormalItemListDelegateCallback<*>, VB : ViewBinding, ITEM : Cell<*>?> :
    ItemListDelegate<VC, VB, ITEM>() {

    override val defaultRootLayoutId: Int
        get() = R.layout.common_list_no_refresh

    /**
     * 设置列表数据。
     */
    open fun setInitData(cells: List<ITEM>) {
        if (cells.isEmpty()) {
            showEmptyView()
        } else {
            setInitialData(cells)
            showDataView()
        }
    }

    /**
     * 清空列表。
     */
    fun clearItem() = removeAllItem()

    interface NormalItemListDelegateCallback<ITEM> : ItemListDelegateCallback<ITEM>
}
