/*
 * Shows the SOS on/off switch and reports the requested new state through a callback.
 */
package com.obrinor.eride.ui.car.cell

import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.databinding.CellSosSwitchBinding

/**
 * des:SOS开关单元
 */
class SosSwitchCell(var enable: Boolean,
                    private val onSwitchChanged: (boolean: Boolean) -> Unit) : SimpleCell<CellSosSwitchBinding>() {

    override fun onCreate(vb: CellSosSwitchBinding) {
        super.onCreate(vb)
        vb.vSosSwitcher.setOnClickListener {
            // Passes the opposite of the current checked state, without changing the switch. The
            // switch moves only after enable is updated and the cell is bound again.
            onSwitchChanged(!vb.sosSwitcher.isChecked)
        }
    }

    override fun onBindData(vb: CellSosSwitchBinding) {
        vb.sosSwitcher.isChecked = enable
    }

    override fun getItemClickable(): Boolean = false
}
