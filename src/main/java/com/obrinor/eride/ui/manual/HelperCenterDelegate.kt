/*
 * Lays out the help center list as a four-column grid in which each cell can claim up to a full
 * row, and adds no logic beyond the inherited list handling.
 */
package com.obrinor.eride.ui.manual

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.listcell.Cell
import kotlin.math.min
import androidx.viewbinding.ViewBinding

/**
 * 帮助中心页面的 视图逻辑层
 *
 * 该视图逻辑层主要负责列表的管理和Cell的点击事件，除此之外没有任何逻辑。
 *
 */
class HelperCenterDelegate : ItemListDelegate<HelperCenterDelegate.Callback, ViewBinding, Cell<*>>() {

    override fun onCreateLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(context, 4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The cell's spanSize is capped at 4, and a missing item takes the full row:
                    // spanSize 1 gives a quarter row, and 6 becomes 4.
                    return min(getItemOrNull(position)?.spanSize ?: 4, 4)
                }
            }
        }
    }

    interface Callback : ItemListDelegate.ItemListDelegateCallback<Cell<*>>
}
