/*
 * Shows the character sound list and can stop any preview playback across its cells, refreshing
 * only the rows whose state changed.
 */
package com.obrinor.eride.ui.car

import androidx.viewbinding.ViewBinding
import com.kelin.uikit.databinding.CommonListBinding
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.listcell.Cell
import com.obrinor.eride.ui.car.cell.MyCharacterSoundCell

class CharacterSoundSettingsDelegate : ItemListDelegate<CharacterSoundSettingsDelegate.Callback, CommonListBinding, Cell<out ViewBinding>>(){

    /**
     * Cells that are not MyCharacterSoundCell are skipped. Rows that are not playing are left
     * untouched, so no redundant redraw happens.
     */
    fun stopAllSoundsPlaying() {
        for ((index, cell) in adapter.dataList.withIndex()) {
            (cell as? MyCharacterSoundCell)?.let {
                if (it.item.playing) {
                    it.item.playing = false
                    notifyItemChanged(index)
                }
            }
        }
    }

    interface Callback : ItemListDelegateCallback<Cell<out ViewBinding>>
}
