/*
 * Binds one set meal the user owns. A single flag, isOverdue, drives three things: the selected
 * state on the root's direct children and the quantity view, which format strings are used, and
 * the label for the remaining time. Mileage falls back to 0 when absent.
 */
package com.obrinor.eride.ui.battery.cell

import android.view.ViewGroup
import androidx.core.view.forEach
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.R
import com.obrinor.eride.databinding.CellMyBatterySetMealBinding
import com.obrinor.eride.domain.model.MyBatterySetMealItem

class MyBatterySetMealCell(
    val item: MyBatterySetMealItem
) : SimpleCell<CellMyBatterySetMealBinding>() {

    override fun CellMyBatterySetMealBinding.onBindData() {
        (root as? ViewGroup)?.forEach {
            it.isSelected = item.isOverdue
        }
        tvSetMealName.text = item.name
        tvQuantity.isSelected = item.isOverdue
        // The format arguments are remaining quantity, total quantity and the percent sign, in
        // that order. The overdue and active strings receive the same arguments.
        tvQuantity.text = getString(
            if (item.isOverdue) {
                R.string.my_battery_set_meal_quantity_disable
            } else {
                R.string.my_battery_set_meal_quantity_enable
            }, item.surplusQuantity, item.totalQuantity, getString(R.string.percent)
        )
        tvExpectedMileage.text = getString(R.string.expected_mileage_d_km, item.expectedMileage ?: 0)
        // The format arguments are remaining validity, then total validity.
        tvSurplusValidity.text = getString(
            if (item.isOverdue) {
                R.string.my_battery_set_meal_surplus_validity_disable
            } else {
                R.string.my_battery_set_meal_surplus_validity_enable
            },
            item.surplusValidity,
            item.validity
        )
        // When overdue, the label switches from remaining validity to the due wording.
        tvSurplusDurationLabel.setText(
            if (item.isOverdue) R.string.due else R.string.surplus_validity
        )
    }
}
