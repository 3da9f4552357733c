/*
 * Separator whose top and bottom padding, given in dp and defaulting to zero, are converted to
 * pixels on each bind; the side padding is always zero.
 */
package com.obrinor.eride.ui.common.cell

import com.kelin.uikit.dp2px
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.databinding.CellCommonPartingLineBinding

class PartingLineCell(
    private val topSpace: Int = 0,
    private val bottomSpace: Int = 0
) : SimpleCell<CellCommonPartingLineBinding>() {

    override fun onBindData(vb: CellCommonPartingLineBinding) {
        vb.root.setPadding(0, topSpace.dp2px, 0, bottomSpace.dp2px)
    }
}
