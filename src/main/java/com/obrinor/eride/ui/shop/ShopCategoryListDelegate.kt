/*
 * Lays out shop category cells in a two-column grid, where each cell sets its own width in
 * columns.
 */
package com.obrinor.eride.ui.shop

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.listcell.Cell
import androidx.viewbinding.ViewBinding

class ShopCategoryListDelegate : ItemListDelegate<ShopCategoryListDelegate.Callback, ViewBinding, Cell<*>>() {

    override fun onCreateLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // A spanSize of 2 or less is used as is. A missing item, a null spanSize or any
                // value above 2 becomes 2, a full row. For example, 1 gives half a row and 5 gives
                // a full row.
                override fun getSpanSize(position: Int): Int =
                        getItemOrNull(position)?.spanSize.run {
                            if (this == null || this > 2) 2 else this
                        }
            }
        }
    }

    interface Callback : ItemListDelegateCallback<Cell<*>>
}
