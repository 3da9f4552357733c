/*
 * A settings row shown as a button that passes its click out to the owner. The onSetting lambda
 * receives the cell's SettingsItem and adapter position. The item and margins go up to
 * CarSettingsCell.
 */
package com.obrinor.eride.ui.car.cell

import android.content.Context
import com.obrinor.eride.databinding.CellCarSettingsButtonBinding
import com.obrinor.eride.domain.model.SettingsItem
import com.obrinor.eride.util.Spacer

class CarSettingsButtonCell(
    item: SettingsItem,
    upMargin: Int,
    isLast: Boolean,
    isFirst: Boolean,
    private val onSetting: (item: SettingsItem, position: Int) -> Unit
) : CarSettingsCell<CellCarSettingsButtonBinding>(item, upMargin, isLast, isFirst) {

    override val udPadding: Int = Spacer.dp15

    /**
     * Only hands the item and position to onSetting. Any reaction, such as opening a page, comes
     * from the lambda.
     */
    override fun onItemClick(vb: CellCarSettingsButtonBinding, context: Context, position: Int) {
        onSetting.invoke(item, position)
    }

    override val itemClickable: Boolean
        get() = true
}
