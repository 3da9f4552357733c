/*
 * Fills the header of a battery-swap order detail from one ReplaceBatteryOrderDetail. The status
 * label takes its text and background colour from the status, and the battery numbers, charge
 * level, cabinet name and order time go into their field views.
 */
package com.obrinor.eride.ui.battery.cell

import android.graphics.Color
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.R
import com.obrinor.eride.databinding.CellReplaceBatteryOrderDetailHeaderBinding
import com.obrinor.eride.domain.emptyToPlaceholder
import com.obrinor.eride.domain.model.ReplaceBatteryOrderDetail

class ReplaceBatteryOrderHeaderCell(val item: ReplaceBatteryOrderDetail) :
    SimpleCell<CellReplaceBatteryOrderDetailHeaderBinding>() {

    override fun onBindData(vb: CellReplaceBatteryOrderDetailHeaderBinding) {
        vb.run {
            tvOrderStatus.setBackgroundColor(Color.parseColor(item.status.color))
            tvOrderStatus.text = item.status.fullName
            fvInBatteryNo.value = emptyToPlaceholder(item.inBatteryNo)
            fvOutBatteryNo.value = emptyToPlaceholder(item.outBatteryNo)
            // A null level stays null through let and reaches emptyToPlaceholder. A level of 80
            // becomes "80" followed by the percent string.
            fvElectricQuantity.value =
                emptyToPlaceholder(item.electricQuantity?.let { "$it${getString(R.string.percent)}" })
            fvCabinetName.value = emptyToPlaceholder(item.cabinetName)
            fvOrderTime.value = item.orderTime
        }
    }
}
