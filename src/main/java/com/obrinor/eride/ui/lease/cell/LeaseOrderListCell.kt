/*
 * Binds one lease order summary to a list row and makes the whole row clickable. The row shows the
 * status text in the status colour, the car image, the car name, the lease term, the lease time
 * and the paid amount. A tap opens that order's detail page by its id.
 */
package com.obrinor.eride.ui.lease.cell

import android.content.Context
import android.graphics.Color
import com.obrinor.eride.domain.formatPriceToReal
import com.kelin.uikit.getDp
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.mapkit.setMarginTop
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.databinding.CellLeaseOrderListBinding
import com.obrinor.eride.domain.model.LeaseOrderListItem
import com.obrinor.eride.jumpToCarLeaseOrderDetailPage
import com.obrinor.eride.util.netWork

class LeaseOrderListCell(val item: LeaseOrderListItem, private val isFirst: Boolean) : SimpleCell<CellLeaseOrderListBinding>() {

    override val itemClickable: Boolean
        get() = true

    override fun onBindData(vb: CellLeaseOrderListBinding) {
        // The first row takes the common start/end spacing as its top margin, so the list lines up
        // with the page padding. Every later row is spaced only 5dp from the one above it.
        vb.root.setMarginTop(if (isFirst) getDimension(R.dimen.common_start_end_space) else 5.getDp())
        vb.tvStatus.run {
            text = item.statusName
            // Color.parseColor throws IllegalArgumentException when the status colour string is
            // not a colour it can parse, such as "#RRGGBB".
            setTextColor(Color.parseColor(item.status.color))
        }
        vb.ivCarImage.netWork(item.imageUrl, R.drawable.img_car_default)
        vb.tvCarName.text = item.carName
        vb.tvTenancyTerm.text = getString(R.string.lease_d_day, item.tenancyTerm)
        vb.tvLeaseTime.text = item.leaseTime

        vb.tvAmount.text = getString(R.string.rich_amount, 14, item.payAmount.formatPriceToReal())
    }

    override fun onItemClick(vb: CellLeaseOrderListBinding, context: Context, position: Int) {
        Navigator.jumpToCarLeaseOrderDetailPage(context, item.id)
    }

    override fun getItemBackgroundResource(): Int {
        return R.drawable.selector_recycler_item_bg_20r
    }
}
