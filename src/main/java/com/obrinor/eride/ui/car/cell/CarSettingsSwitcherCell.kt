/*
 * Settings row whose switch is on when the selected value's describe is "true". A click only calls
 * onSwitch; the switch reflects any change after the caller updates the item and the row is
 * rebound.
 */
package com.obrinor.eride.ui.car.cell

import android.content.Context
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.obrinor.eride.R
import com.obrinor.eride.databinding.CellCarSettingsSwitcherBinding
import com.obrinor.eride.domain.model.SettingsItem

class CarSettingsSwitcherCell(
    item: SettingsItem,
    upMargin: Int,
    isLast: Boolean,
    isFirst: Boolean,
    private val onSwitch: (item: SettingsItem, position: Int) -> Unit
) : CarSettingsCell<CellCarSettingsSwitcherBinding>(item, upMargin, isLast, isFirst) {

    override fun onBindData(iv: View) {
        super.onBindData(iv)
        // With no selected value the comparison is false, so the switch is off.
        iv.findViewById<SwitchCompat>(R.id.scSwitcher).isChecked =
                item.values.firstOrNull { it.isSelected }?.describe == "true"
    }

    override fun onItemClick(iv: View, context: Context, position: Int) {
        onSwitch(item, position)
    }

    override fun getItemClickable(): Boolean = true

    override fun getItemLayoutRes(): Int = R.layout.cell_car_settings_switcher
}
