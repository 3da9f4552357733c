/*
 * Adds blank vertical space to a list: onBindData sets the row height to height dp converted to
 * pixels, 20 dp by default.
 */
package com.obrinor.eride.ui.common.cell

import android.view.View
import com.kelin.uikit.dp2px
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.R
import androidx.viewbinding.ViewBinding

class CommonEmptyCell(val height: Int = 20) : SimpleCell<ViewBinding>() {
    override fun onBindData(iv: View) {
        iv.layoutParams.run {
            this.height = this@CommonEmptyCell.height.dp2px
            // Reassigning the params makes the view request a new layout.
            iv.layoutParams = this
        }
    }

    override val itemLayoutRes: Int
        get() = R.layout.cell_common_empty
}
