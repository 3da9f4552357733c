/*
 * A non-refreshing list view for logistics cells, with one extra operation that restyles a single
 * node row after rows are inserted or removed below it.
 */
package com.obrinor.eride.ui.order

import androidx.viewbinding.ViewBinding
import com.kelin.uikit.databinding.CommonListNoRefreshBinding
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.listcell.Cell
import com.obrinor.eride.ui.order.cell.LogisticsNodeCell

class LogisticsInfoDelegate : ItemListDelegate<LogisticsInfoDelegate.Callback, CommonListNoRefreshBinding, Cell<out ViewBinding>>() {

    interface Callback : ItemListDelegateCallback<Cell<out ViewBinding>>

    /**
     * Does nothing when the position holds anything other than a LogisticsNodeCell. Otherwise it
     * changes the cell in place and rebinds only that row.
     */
    fun refreshNodeStyle(position: Int, showDashedLine: Boolean) {
        (getItemOrNull(position) as? LogisticsNodeCell)?.let {
            it.showDashedLine = showDashedLine
            notifyItemChanged(position)
        }
    }

}
