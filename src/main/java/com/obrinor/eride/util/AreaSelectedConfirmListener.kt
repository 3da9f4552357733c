/*
 * Confirms an address choice from a four-level selector: a click hands the selected areas to the
 * callback and closes the dialog.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.View
import com.obrinor.eride.domain.model.Area
import com.obrinor.eride.widget.addressSelector.LevelSelector

class AreaSelectedConfirmListener(
    private val levelSelector: LevelSelector<Area, Area, Area, Area>,
    private val onSelected: (Area, Area?, Area?, Area?) -> Unit,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        // If nothing is selected, the click does nothing and the dialog stays open; l1 is always
        // passed, while levels two to four may be null.
        levelSelector.selected?.let {
            onSelected(it.l1, it.l2, it.l3, it.l4)
            dialog.dismiss()
        }
    }


}
