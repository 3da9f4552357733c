/*
 * Key and value text row whose height, given in dp, is fixed when the view is created, while both
 * texts are set on every bind.
 */
package com.obrinor.eride.ui.common.cell

import com.kelin.uikit.dp2px
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.setHeight
import com.obrinor.eride.databinding.CellCommonKeyValueBinding

class CommonSizedKVCell(
    private val key: String,
    private val value: String,
    private val height: Int = 40
) : SimpleCell<CellCommonKeyValueBinding>() {
    /**
     * Height is applied once at creation, not again on rebinding.
     */
    override fun onCreate(vb: CellCommonKeyValueBinding) {
        super.onCreate(vb)
        vb.root.setHeight(height.dp2px)
    }

    override fun onBindData(vb: CellCommonKeyValueBinding) {
        vb.tvKey.text = key
        vb.tvValue.text = value
    }
}
