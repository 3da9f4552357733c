/*
 * Shows one SOS contact row as a title and value pair. An optional EmergencyContacts object is
 * kept with it, and a tap on the row is enabled.
 */
package com.obrinor.eride.ui.car.cell

import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.databinding.CellSosContactBinding
import com.obrinor.eride.domain.model.EmergencyContacts

/**
 * des:SOS保护联系人单元
 */
class SosContactCell(val title: String, val value: String,
                     val contact: EmergencyContacts? = null) :
        SimpleCell<CellSosContactBinding>() {

    override fun onBindData(vb: CellSosContactBinding) {
        vb.tvContactTitle.text = title
        vb.tvContactValue.text = value
    }

    override fun getHaveItemClickBg(): Boolean = false
    override fun getItemClickable(): Boolean = true
}
