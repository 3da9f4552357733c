/*
 * Shows an order's time and its coloured status name, and opens the order's detail page when
 * clicked. The secondary constructors take the id and time from either an OrderListItem or a
 * VirtualOrderItem, while the status colour and name come from the StatefulOrder itself.
 */
package com.obrinor.eride.ui.order.cell

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.OrderListItem
import com.obrinor.eride.domain.model.StatefulOrder
import com.obrinor.eride.domain.model.VirtualOrderItem
import com.obrinor.eride.util.realOrderStatusName
import androidx.viewbinding.ViewBinding

/**
 * 显示订单时间和订单状态
 */
class OrderTimeStatusCell(val item: StatefulOrder, val id: Long, private val orderTime: String) : SimpleCell<ViewBinding>(){
    constructor(item: OrderListItem) : this(item, item.id, item.orderTime)
    constructor(item: VirtualOrderItem) : this(item, item.id, item.orderTime)

    override fun getItemLayoutRes(): Int {
        return R.layout.cell_order_time_status
    }

    override fun getItemClickable(): Boolean = true

    override fun onBindData(iv: View) {
        iv.findViewById<TextView>(R.id.tvOrderTime).text = orderTime
        iv.findViewById<TextView>(R.id.tvOrderStatus).apply {
            // Color.parseColor throws IllegalArgumentException for strings it cannot parse, such
            // as text that is neither #RRGGBB, #AARRGGBB nor a known colour name.
            setTextColor(Color.parseColor(item.statusNameColor))
            text = item.realOrderStatusName
        }
    }

    override fun onItemClick(iv: View, context: Context, position: Int) {
        Navigator.jumpToOrderDetailPage(context,id)
    }

    override fun getHaveItemClickBg(): Boolean {
        return false
    }
}
