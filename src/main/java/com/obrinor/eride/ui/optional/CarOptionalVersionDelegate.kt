/*
 * Shows a list of version cells in which at most one item is selected at a time. Tapping an
 * unselected cell clears every selected item and selects the tapped one. The base class handles
 * the click afterwards. An empty initial list shows the empty view instead of data.
 */
package com.obrinor.eride.ui.optional

import com.kelin.uikit.delegate.NormalItemListDelegate
import com.kelin.uikit.listcell.Cell
import com.obrinor.eride.R
import com.obrinor.eride.ui.optional.cell.CarOptionalVersionCell
import androidx.viewbinding.ViewBinding

class CarOptionalVersionDelegate
    : NormalItemListDelegate<CarOptionalVersionDelegate.Callback, ViewBinding, Cell<*>>() {
    override val rootLayoutId: Int
        get() = R.layout.common_list_no_refresh

    override fun onItemClick(position: Int, cell: Cell<*>): Boolean {
        // Every cell in this list must be a CarOptionalVersionCell, or this cast throws.
        return onItemClick(position, cell as CarOptionalVersionCell)
    }

    protected fun onItemClick(position: Int, cell: CarOptionalVersionCell): Boolean {

        // Tapping a cell that is already selected changes nothing, but the click still reaches the
        // base class.
        if (!cell.item.isSelected) {
            //去掉之前的选中项目
            for ((index, data) in adapter.dataList.withIndex()) {
                data as CarOptionalVersionCell
                if (data.item.isSelected) {
                    data.item.isSelected = false
                    // Only rows whose state changed are rebound. For example, with row 1 selected,
                    // tapping row 3 updates row 1 here and row 3 below.
                    adapter.notifyItemChanged(index)
                }
            }

            //选中当前项目
            cell.item.isSelected = true
            adapter.notifyItemChanged(position)
        }


        // The base class still handles every click, and its result is returned.
        return super.onItemClick(position, cell)
    }

    interface Callback : NormalItemListDelegateCallback<CarOptionalVersionCell> {
    }

    override fun setInitData(cells: List<Cell<*>>) {
        // An empty list skips the base setInitData, so the adapter keeps whatever it held before.
        if (cells.isEmpty()) {
            this.showEmptyView()
            return
        }
        this.showDataView()
        super.setInitData(cells)
    }
}
