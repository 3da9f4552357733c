/*
 * Binds an IconFun into a grouped card row: super.onBindData shapes the card first, and then the
 * icon, the name and an optional description are filled in.
 */
package com.obrinor.eride.ui.common.cell

import androidx.core.view.isVisible
import com.obrinor.eride.R
import com.obrinor.eride.databinding.CellHorizontalFunctionBinding
import com.obrinor.eride.domain.model.IconFun
import com.obrinor.eride.util.netWork

class HorizontalFunCell(
    val item: IconFun,
    isLast: Boolean,
    isFirst: Boolean,
) : CardCell<CellHorizontalFunctionBinding>(isLast, isFirst) {
    override fun onBindData(vb: CellHorizontalFunctionBinding) {
        super.onBindData(vb)
        vb.ivFunIcon.netWork(item.iconUrl, R.drawable.ic_function_circular)
        vb.tvFunName.text = item.name
        // A null or blank desc hides the description view instead of showing empty text.
        val hasDesc = !item.desc.isNullOrBlank()
        if (hasDesc) {
            vb.tvFunDesc.text = item.desc
        }
        vb.tvFunDesc.isVisible = hasDesc
    }
}
