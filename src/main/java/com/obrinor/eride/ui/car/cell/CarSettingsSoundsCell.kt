/*
 * Settings row that shows the describe text of the selected value. A click goes to onSelect when
 * one is given. Otherwise it opens the selector page, whose result marks the matching value
 * selected and updates the text in place without a rebind.
 */
package com.obrinor.eride.ui.car.cell

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.databinding.CellCarSettingsSoundsBinding
import com.obrinor.eride.domain.model.SettingsItem
import com.obrinor.eride.domain.toArrayList

class CarSettingsSoundsCell(
    item: SettingsItem,
    upMargin: Int,
    isLast: Boolean,
    isFirst: Boolean,
    private val onSelect: ((item: SettingsItem, position: Int) -> Unit)? = null
) : CarSettingsCell<CellCarSettingsSoundsBinding>(item, upMargin, isLast, isFirst) {

    override fun onBindData(iv: View) {
        super.onBindData(iv)
        // Shows nothing when no value is selected.
        iv.findViewById<TextView>(R.id.tvSelected).text =
                item.values.firstOrNull { it.isSelected }?.describe
    }

    override fun onItemClick(iv: View, context: Context, position: Int) {
        // A page that handles the choice itself passes onSelect; otherwise the row opens the
        // selector.
        onSelect?.let { return it(item, position) }
        // The context must be an Activity. A null result leaves the item unchanged.
        Navigator.jumpToMoreSelectorCarSettingsPage(context as Activity, item) { data -> data?.let {
                item.values.forEach {
                    // Values are matched by describe, so values sharing the same text are all
                    // marked selected.
                    it.isSelected = it.describe == data.describe
                }
                iv.findViewById<TextView>(R.id.tvSelected)?.text = data.describe
            }}
    }

    override fun getItemClickable(): Boolean = true

    override fun getItemLayoutRes(): Int = R.layout.cell_car_settings_sounds
}
