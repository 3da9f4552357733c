/*
 * Shows a single string in a cell whose root view is itself the text view, set on every bind.
 */
package com.obrinor.eride.ui.common.cell

import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.databinding.CellCommonCenterTextBinding

class CommonCenterTextCell(private val text: String) :
    SimpleCell<CellCommonCenterTextBinding>() {
    override fun onBindData(vb: CellCommonCenterTextBinding) {
        vb.root.text = text
    }

}
