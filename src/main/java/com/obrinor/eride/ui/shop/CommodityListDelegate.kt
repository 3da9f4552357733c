/*
 * Provides the list delegate for commodity cells and lays them out in a two-column grid. Each
 * cell's own span decides whether it takes half a row or the full row.
 */
package com.obrinor.eride.ui.shop

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.kelin.uikit.databinding.CommonListBinding
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.listcell.Cell

class CommodityListDelegate :
    ItemListDelegate<CommodityListDelegate.Callback, CommonListBinding, Cell<out ViewBinding>>() {

    /**
     * 两列网格布局,每个条目所占列数取自其 spanSize,最多占满 2 列;取不到条目时占满整行.
     */
    override fun onCreateLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return getItemOrNull(position)?.spanSize?.let {
                        // For example, a spanSize of 3 is clamped to 2 so the span never exceeds
                        // the grid's count of two, while a spanSize of 1 stays 1.
                        if (it > 2) 2 else it
                    } ?: 2
                }
            }
        }
    }

    interface Callback : ItemListDelegateCallback<Cell<out ViewBinding>>
}
