/*
 * Base for list cells drawn as grouped cards, where consecutive cells merge into one rounded
 * block. Subclasses pass isFirst and isLast, may override the spacing values, and call
 * super.onBindData to apply the shape.
 */
package com.obrinor.eride.ui.common.cell

import androidx.viewbinding.ViewBinding
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.setMarginBottom
import com.kelin.mapkit.setMarginTop
import com.obrinor.eride.R
import com.obrinor.eride.util.Spacer

abstract class CardCell<VB : ViewBinding>(
    val isLast: Boolean,
    val isFirst: Boolean = false,
) : SimpleCell<VB>() {
    final override val haveItemClickBg: Boolean = false

    /**
     * udPadding pads a group's outer edge, and normalPadding pads the edges between cells.
     */
    open val udPadding: Int = Spacer.dp24
    open val normalPadding: Int = Spacer.dp15

    open val upMargin: Int = Spacer.dp12
    open val downMargin: Int = Spacer.dp12
    override fun onBindData(vb: VB) {
        vb.root.apply {
            // Every branch sets the background, both vertical paddings and both margins, so
            // nothing carries over from an earlier bind, while left and right padding are kept.
            // For example, a first-but-not-last cell gets udPadding above, normalPadding below and
            // only a top margin, so it joins the cell beneath.
            if (isFirst && isLast) {
                setBackgroundResource(R.drawable.selector_recycler_item_bg_20r)
                setPadding(paddingLeft, udPadding, paddingRight, udPadding)
                setMarginTop(upMargin)
                setMarginBottom(downMargin)
            } else if (isFirst) {
                setBackgroundResource(R.drawable.selector_recycler_item_bg_20r_top)
                setPadding(paddingLeft, udPadding, paddingRight, normalPadding)
                setMarginTop(upMargin)
                setMarginBottom(0)
            } else if (isLast) {
                setBackgroundResource(R.drawable.selector_recycler_item_bg_20r_bottom)
                setPadding(paddingLeft, normalPadding, paddingRight, udPadding)
                setMarginTop(0)
                setMarginBottom(downMargin)
            } else {
                setBackgroundResource(R.drawable.selector_recycler_item_bg)
                setPadding(paddingLeft, normalPadding, paddingRight, normalPadding)
                setMarginTop(0)
                setMarginBottom(0)
            }
        }
    }
}
