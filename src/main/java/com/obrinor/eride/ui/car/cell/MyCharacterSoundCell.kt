/*
 * Shows one recorded character sound as a card row with its name and a play toggle.
 */
package com.obrinor.eride.ui.car.cell

import com.obrinor.eride.R
import com.obrinor.eride.databinding.CellMyCharacterSoundBinding
import com.obrinor.eride.domain.model.CharacterSound
import com.obrinor.eride.ui.common.cell.CardCell

/**
 * des:我的音效单元
 */
class MyCharacterSoundCell(val item: CharacterSound, isLast: Boolean) : CardCell<CellMyCharacterSoundBinding>(isLast) {
    override fun onBindData(vb: CellMyCharacterSoundBinding) {
        // The parent CardCell binds the card styling first, using the isLast flag.
        super.onBindData(vb)
        vb.tvSoundsName.text = item.name
        vb.ivPlayer.isSelected = item.playing
    }

    /**
     * The row itself takes no taps. Only the play and delete views are listed as clickable.
     */
    override fun getItemClickable(): Boolean = false
    override fun getClickableIds(): IntArray = intArrayOf(R.id.ivPlayer, R.id.ivDeleter)
}
