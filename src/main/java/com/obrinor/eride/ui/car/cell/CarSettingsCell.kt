package com.obrinor.eride.ui.car.cell

import android.view.View
import android.widget.TextView
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.SettingsItem
import androidx.viewbinding.ViewBinding
import com.obrinor.eride.ui.common.cell.CardCell

/**
 * Base for settings rows; the name is set only when the layout has tvSettingsName. Rows in a run
 * join into one card: the first gets upMargin above it.
 */
abstract class CarSettingsCell<VB : ViewBinding>(
    val item: SettingsItem,
    override val upMargin: Int,
    isLast: Boolean,
    isFirst: Boolean
) : CardCell<VB>(isLast, isFirst) {

    override fun onBindData(iv: View) {
        iv.findViewById<TextView>(R.id.tvSettingsName)?.text = item.funName
    }
}
