package com.obrinor.eride.ui.car.cell

import android.view.View
import android.widget.TextView
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.SettingsItem
import androidx.viewbinding.ViewBinding

/**
 * Base for settings rows; the name is set only when the layout has tvSettingsName.
 */
abstract class CarSettingsCell(val item: SettingsItem) : SimpleCell<ViewBinding>() {

    override fun onBindData(iv: View) {
        iv.findViewById<TextView>(R.id.tvSettingsName)?.text = item.funName
    }
}
