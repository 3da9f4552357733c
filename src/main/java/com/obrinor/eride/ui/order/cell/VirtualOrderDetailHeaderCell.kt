/*
 * Shows a virtual order's status and, while the order still waits for payment, a line giving the
 * time left before it closes automatically; refreshStatus reapplies the same rules to a row that
 * is already bound.
 */
package com.obrinor.eride.ui.order.cell

import android.view.View
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.R
import com.obrinor.eride.databinding.CellVirtualOrderDetailHeaderBinding
import com.obrinor.eride.domain.model.VirtualOrderItem
import com.obrinor.eride.util.realOrderStatusName

class VirtualOrderDetailHeaderCell(
    val item: VirtualOrderItem
) : SimpleCell<CellVirtualOrderDetailHeaderBinding>() {

    override fun onBindData(vb: CellVirtualOrderDetailHeaderBinding) {
        vb.tvOrderStatus.text = item.realOrderStatusName
        vb.tvPickupTime.run {
            if (item.justWaitingPay) {
                text = "剩${item.overDurationStr}自动关闭"
                setVisibility(View.VISIBLE)
            } else {
                setVisibility(View.GONE)
            }
        }
    }

    /**
     * Updates the bound views without rebinding: while payment is pending only the remaining-time
     * text changes; otherwise it rewrites the status, greys the row background and hides the
     * countdown, and onBindData never sets that background.
     */
    fun refreshStatus() {
        vb.tvPickupTime.run {
            if (item.justWaitingPay) {
                text = "剩${item.overDurationStr}自动关闭"
                setVisibility(View.VISIBLE)
            } else {
                vb.tvOrderStatus.text = item.realOrderStatusName
                vb.root.setBackgroundResource(R.color.grey_F8)
                setVisibility(View.GONE)
            }
        }
    }
}
