/*
 * Binds one battery lease record. Every direct child of the root view switches to its selected
 * state when the lease has been thrown. The status name and colour come from the item. The
 * optional battery code, install time, throw-lease time and due date each pass through
 * emptyToPlaceholder with "无" before formatting.
 */
package com.obrinor.eride.ui.battery.cell

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.ViewGroup
import androidx.core.view.forEach
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.R
import com.obrinor.eride.databinding.CellMyBatteryLeaseBinding
import com.obrinor.eride.domain.emptyToPlaceholder
import com.obrinor.eride.domain.model.MyBatteryLeaseItem

class MyBatteryLeaseCell(
    val item: MyBatteryLeaseItem
) : SimpleCell<CellMyBatteryLeaseBinding>() {
    @SuppressLint("SetTextI18n")
    override fun CellMyBatteryLeaseBinding.onBindData() {
        (root as? ViewGroup)?.forEach {
            it.isSelected = item.isThrowLease
        }
        tvLeaseNo.text = getString(R.string.lease_no_s, item.leaseNo)
        tvLeaseStatus.text = item.status.name
        // Color.parseColor throws IllegalArgumentException if the status colour string cannot be
        // parsed.
        tvLeaseStatus.setTextColor(Color.parseColor(item.status.color))
        tvBatteryVoltage.text = getString(R.string.battery_voltage_d, item.voltage)
        tvBatteryCapacity.text = getString(R.string.battery_capacity_d, item.capacity)
        tvBatteryCode.text = getString(R.string.battery_code_s, item.batteryCode.emptyToPlaceholder("无"))
        tvCreateTime.text = getString(R.string.create_time_s, item.createTime)
        tvInstallTime.text = getString(R.string.install_time_s, item.installTime.emptyToPlaceholder("无"))
        tvThrowLeaseTime.text = getString(R.string.throw_lease_time_s, item.throwLeaseTime.emptyToPlaceholder("无"))
        tvDueDate.text = getString(R.string.due_date_s, item.dueTime.emptyToPlaceholder("无"))
    }
}
