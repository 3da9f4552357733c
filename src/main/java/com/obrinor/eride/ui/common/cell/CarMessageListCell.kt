/*
 * Binds one vehicle message into a row whose corner rounding follows its upLine and downLine
 * flags, and routes on tap. onItemClick turns item.extras into a route through PathRouter and does
 * nothing when that yields null.
 */
package com.obrinor.eride.ui.common.cell

import android.content.Context
import androidx.core.view.isVisible
import com.kelin.router.Router
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.R
import com.obrinor.eride.databinding.CellCarMessageListBinding
import com.obrinor.eride.domain.model.DeviceMessage
import com.obrinor.eride.router.PathRouter

class CarMessageListCell(
    val item: DeviceMessage,
    private val upLine: Boolean,
    private val downLine: Boolean,
) : SimpleCell<CellCarMessageListBinding>() {

    override val haveItemClickBg: Boolean = false

    override val itemClickable: Boolean
        get() = true

    override fun onBindData(vb: CellCarMessageListBinding) {
        // Both flags give a square middle row, upLine alone rounds the bottom, downLine alone
        // rounds the top, and neither flag rounds all four corners.
        vb.root.setBackgroundResource(
            if (upLine && downLine)
                R.drawable.selector_recycler_item_bg
            else if (upLine)
                R.drawable.selector_recycler_item_bg_20r_bottom
            else if (downLine)
                R.drawable.selector_recycler_item_bg_20r_top
            else
                R.drawable.selector_recycler_item_bg_20r
        )
        vb.tvUpLine.isVisible = upLine
        vb.tvDownLine.isVisible = downLine
        vb.tvMessageTime.text = item.time
        vb.tvMessageContent.text = item.content
        // The car name shown here is the message's subTitle.
        vb.tvCarName.text = item.subTitle
    }

    override fun onItemClick(vb: CellCarMessageListBinding, context: Context, position: Int) {
        PathRouter.from(item.extras)?.apply {
            Router.setRouter(this, true, context)
        }
    }
}
