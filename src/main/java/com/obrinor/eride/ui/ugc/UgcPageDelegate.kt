/*
 * List delegate for UGC pages whose only extra behavior is replacing the cells below a subject tab
 * row when the tab changes. Its callback adds nothing to the base item list callback.
 */
package com.obrinor.eride.ui.ugc

import androidx.viewbinding.ViewBinding

import com.kelin.uikit.databinding.CommonListBinding
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.listcell.Cell
import com.obrinor.eride.R
import com.obrinor.eride.ui.common.cell.CommonPlaceholderCell
import com.obrinor.eride.ui.ugc.cell.UgcSubjectItemCell

class UgcPageDelegate : BasePostListDelegate<UgcPageDelegate.Callback, CommonListBinding, Cell<out ViewBinding>>() {

    interface Callback : ItemListDelegate.ItemListDelegateCallback<Cell<out ViewBinding>>

    fun onTabChanged(position: Int, oldSize: Int, cells: List<UgcSubjectItemCell>) {
        /**
         * At least one cell after the tab row is removed, since an empty tab occupies one
         * placeholder row. A tab at 2 with 3 old posts removes three cells from position 3.
         */
        adapter.removeItem(position + 1, oldSize.coerceAtLeast(1), false)
        if (cells.isEmpty()) {
            adapter.addItem(position + 1, CommonPlaceholderCell(getString(R.string.no_data)))
        } else {
            adapter.addAll(cells, position = position + 1)
        }
        adapter.notifyDataSetChanged()
    }
}
