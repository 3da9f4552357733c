/*
 * Acts as a fold toggle under a group of logistics node cells. It keeps its own folded flag, which
 * starts unfolded and flips on every tap. Each tap updates the arrow and label at once, then hands
 * the new state, its position and the node list to the caller, which decides what to show or hide.
 */
package com.obrinor.eride.ui.order.cell

import android.content.Context
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.setDrawableEnd
import com.obrinor.eride.R
import com.obrinor.eride.databinding.CellShowMoreLogisticsNodeBinding

class ShowMoreLogisticsNodeCell(private val nodes: List<LogisticsNodeCell>, private val onFoldedChanged: (isFolded: Boolean, position: Int, nodes: List<LogisticsNodeCell>) -> Unit) : SimpleCell<CellShowMoreLogisticsNodeBinding>() {
    /**
     * Held only in this cell instance, so the state survives rebinds only while the same cell
     * object stays in the list.
     */
    private var isFolded = false

    override fun onBindData(vb: CellShowMoreLogisticsNodeBinding) {
        vb.tvShowMore.run {
            setDrawableEnd(if (isFolded) R.drawable.ic_arrow_up_999_small else R.drawable.ic_arrow_down_999_small)
            setText(if (isFolded) R.string.folded_up else R.string.folded)
        }
    }

    override val itemClickable: Boolean
        get() = true

    /**
     * The view is updated directly instead of waiting for a rebind. onBindData repeats the same
     * mapping so a recycled view shows the current state.
     */
    override fun onItemClick(vb: CellShowMoreLogisticsNodeBinding, context: Context, position: Int) {
        isFolded = !isFolded
        vb.tvShowMore.run {
            setDrawableEnd(if (isFolded) R.drawable.ic_arrow_up_999_small else R.drawable.ic_arrow_down_999_small)
            setText(if (isFolded) R.string.folded_up else R.string.folded)
        }
        onFoldedChanged.invoke(isFolded, position, nodes)
    }

    override val haveItemClickBg: Boolean
        get() = false
}
