/*
 * Shows the category module detail list and reports vertical scrolling to its callback. When the
 * selected subject tab changes, it swaps the cells under the tab row for the new tab's cells.
 */
package com.obrinor.eride.ui.ugc

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.kelin.uikit.databinding.CommonListBinding
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.listcell.Cell
import com.obrinor.eride.R
import com.obrinor.eride.ui.common.cell.CommonPlaceholderCell
import com.obrinor.eride.ui.ugc.cell.UgcSubjectItemCell

class UgcModuleDetailDelegate : BasePostListDelegate<UgcModuleDetailDelegate.Callback, CommonListBinding, Cell<ViewBinding>>() {

    interface Callback : ItemListDelegate.ItemListDelegateCallback<Cell<ViewBinding>> {

        fun onListScrolled(firstVisibleItem: Int, dy: Int)
    }

    override fun onRecyclerViewScrolled(recyclerView: RecyclerView, dx: Int, dy: Int, curState: Int) {
        if (dy != 0) {
            // Only vertical movement is reported. Events with a dy of 0 are ignored, and the first
            // visible position goes along with the scroll delta.
            viewCallback.onListScrolled(visiblePositions.first(), dy)
        }
    }

    fun onTabChanged(position: Int, oldSize: Int, cells: List<UgcSubjectItemCell>) {
        // Cells are removed starting just after the tab row. The count is at least 1 because an
        // empty tab still fills one row with the placeholder. For example, a tab row at 3 whose
        // old tab had no posts loses item 4.
        adapter.removeItem(position + 1, oldSize.coerceAtLeast(1), false)
        if (cells.isEmpty()) {
            adapter.addItem(position + 1, CommonPlaceholderCell(getString(R.string.no_data)))
        } else {
            adapter.addAll(cells, position = position + 1)
        }
        // One full refresh covers both the removal, which was done without notifying, and the
        // insertion.
        adapter.notifyDataSetChanged()
    }
}
