/*
 * Binds one logistics tracking node, marking the first node through the selected state of its
 * icon, status, time and content views. When showStatus is false, the icon is only made invisible
 * while the status text is removed entirely. Links in the content dial the tapped number.
 */
package com.obrinor.eride.ui.order.cell

import android.view.View
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.setVisibleOrGone
import com.kelin.uikit.tools.DeviceUtil
import com.obrinor.eride.databinding.CellLogisticsNodeBinding
import com.obrinor.eride.domain.model.LogisticsNode

class LogisticsNodeCell(val item: LogisticsNode, private val isFirst: Boolean, var showDashedLine: Boolean, private val showStatus: Boolean) : SimpleCell<CellLogisticsNodeBinding>() {
    override fun onBindData(vb: CellLogisticsNodeBinding) {
        // 根据是否是第一个节点，决定是否显示顶部的空间
        vb.tvTopSpace.setVisibleOrGone(isFirst)
        // Declared var, so callers can change whether the connecting line shows before the cell is
        // bound again.
        vb.vDashedLine.setVisibleOrGone(showDashedLine)

        vb.ivLogisticsNodeIcon.run {
            when (showStatus) {
                true -> {
                    isSelected = isFirst
                    visibility = View.VISIBLE
                }
                // INVISIBLE rather than GONE keeps the icon's space, so the other views of a
                // status-less row stay in place.
                false -> visibility = View.INVISIBLE
            }
        }
        vb.tvNodeStatus.run {
            if (showStatus) {
                isSelected = isFirst
                text = item.statusName
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        vb.tvNodeTime.run {
            isSelected = isFirst
            text = item.time
        }
        vb.rtvNodeContent.run {
            isSelected = isFirst
            text = item.richLogisticsEventContent
            setOnLinkClickListener {
                // The callback receives the link text, which is passed straight to the dialer.
                DeviceUtil.callPhone(context, it)
            }
        }
    }
}
