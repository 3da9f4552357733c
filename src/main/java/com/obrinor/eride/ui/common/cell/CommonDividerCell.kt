/*
 * Spacer cell whose root height and inner divider thickness are given in dp and converted to
 * pixels on each bind, defaulting to 10 dp and 0.5 dp.
 */
package com.obrinor.eride.ui.common.cell

import com.kelin.uikit.dp2px
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.setHeight
import com.obrinor.eride.databinding.CellCommonDividerBinding

class CommonDividerCell(
    private val height: Int = 10,
    private val dividerHeight: Float = 0.5f
) : SimpleCell<CellCommonDividerBinding>() {

    override fun onBindData(vb: CellCommonDividerBinding) {
        vb.root.setHeight(height.dp2px)
        vb.tvDivider.setHeight(dividerHeight.dp2px, true)
    }
}
