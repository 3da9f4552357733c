/*
 * Shows a prompt sound setting as a card row with its name and currently chosen sound.
 */
package com.obrinor.eride.ui.car.cell

import com.obrinor.eride.R
import com.obrinor.eride.databinding.CellCarSettingsSoundsBinding
import com.obrinor.eride.domain.model.SupportedSounds
import com.obrinor.eride.ui.common.cell.CardCell
import com.obrinor.eride.util.Spacer

/**
 * des:提示音设置项
 *
 * @param isFirst 卡片式单元是否为第一个显示的单元
 */
class SupportedSoundsCell(val item: SupportedSounds, isFirst:Boolean, isLast: Boolean)
    :CardCell<CellCarSettingsSoundsBinding>(isLast, isFirst) {
    /**
     * Adds a 20dp top margin.
     */
    override val upMargin: Int = Spacer.dp20
    override fun onBindData(vb: CellCarSettingsSoundsBinding) {
        super.onBindData(vb)
        vb.tvSettingsName.text = item.name
        // When no current sound, or no name for it, is present, the default label is shown.
        vb.tvSelected.text = item.current?.name?: getString(R.string.default1)
    }

    override fun getItemClickable(): Boolean = true
}
