/*
 * Heads the user's sound list with a count against the allowed maximum and a plus button for
 * adding more.
 */
package com.obrinor.eride.ui.car.cell

import android.view.View
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.domain.toNoNull
import com.obrinor.eride.R
import com.obrinor.eride.databinding.CellMyCharacterSoundTitleBinding
import com.obrinor.eride.domain.model.CharacterSoundSettings

/**
 * des:我的音效标题单元
 */
class MyCharacterSoundTitleCell(val item: CharacterSoundSettings) : SimpleCell<CellMyCharacterSoundTitleBinding>() {
    override fun onBindData(vb: CellMyCharacterSoundTitleBinding) {
        // When there are sounds, only the top corners are rounded. With no sounds, or a null list,
        // the card is fully rounded.
        vb.root.setBackgroundResource(if (!item.mySounds.isNullOrEmpty()) R.drawable.shape_rectangle_white_20r_top
        else R.drawable.shape_rectangle_white_20r)
        // A null list counts as zero, so a count of 2 with a maximum of 5 fills the template with
        // 2 and 5.
        vb.tvMySoundsNum.text = getString(R.string.my_sounds_num_d_d, item.mySounds?.size
                ?: 0, item.maxSoundsNum)
        // Having 5 of 5 sounds, or more, hides the plus button. Fewer shows it.
        vb.ivPlus.visibility = if (item.mySounds?.size.toNoNull() >= item.maxSoundsNum) View.GONE else View.VISIBLE
    }

    override fun getItemClickable(): Boolean = true
    override fun getHaveItemClickBg(): Boolean = false
    /**
     * Only the plus view is given as the click target for this row.
     */
    override fun getItemClickableViewId(): Int = R.id.ivPlus
}
