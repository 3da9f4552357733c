/*
 * Shows one battery-swap order as a clickable list row with its time, cabinet and a colour-coded
 * result text, and opens that order's detail page with its id when tapped.
 */
package com.obrinor.eride.ui.battery.cell

import android.content.Context
import android.graphics.Color
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.databinding.CellReplaceBatteryOrderListBinding
import com.obrinor.eride.domain.emptyToPlaceholder
import com.obrinor.eride.domain.model.ReplaceBatteryOrderItem
import com.obrinor.eride.domain.model.ReplaceBatteryOrderStatus
import com.obrinor.eride.domain.toNoNull
import com.obrinor.eride.jumpToReplaceBatteryOrderDetailPage

class ReplaceBatteryOrderListCell(val item: ReplaceBatteryOrderItem) :
    SimpleCell<CellReplaceBatteryOrderListBinding>() {

    override val itemClickable: Boolean
        get() = true

    override fun onBindData(vb: CellReplaceBatteryOrderListBinding) {
        vb.run {
            tvOrderTime.text = item.orderTime
            // A missing cabinet name is handed to emptyToPlaceholder with "无" as the fallback
            // text.
            tvCabinetName.text = emptyToPlaceholder(item.cabinetName, "无")
            tvElectricQuantity.run {
                // Successful orders show the battery level, others show the status name
                text = if (item.status == ReplaceBatteryOrderStatus.Success) {
                    "${toNoNull(item.electricQuantity)}${getString(R.string.percent)}"
                } else {
                    item.status.name
                }
                // The status colour string must be parseable by Color.parseColor, which throws
                // IllegalArgumentException otherwise.
                setTextColor(Color.parseColor(item.status.color))
            }
        }
    }

    override fun onItemClick(vb: CellReplaceBatteryOrderListBinding, context: Context, position: Int) {
        Navigator.jumpToReplaceBatteryOrderDetailPage(context, item.id)
    }
}
