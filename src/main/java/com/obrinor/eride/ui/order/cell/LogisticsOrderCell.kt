/*
 * Shows the carrier name and tracking number on one line, with a copy bar that puts only the
 * tracking number on the clipboard.
 */
package com.obrinor.eride.ui.order.cell

import android.content.Context
import android.view.View
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R
import com.obrinor.eride.databinding.CellLogisticsOrderBinding
import com.obrinor.eride.domain.model.LogisticsInfo
import com.obrinor.eride.util.copyToClipboard

class LogisticsOrderCell(val item: LogisticsInfo) : SimpleCell<CellLogisticsOrderBinding>() {
    override fun onBindData(vb: CellLogisticsOrderBinding) {
        vb.tvLogisticsInfo.text = "${item.logisticsName} ${item.logisticsNo}"
    }

    override fun getClickableIds(): IntArray? {
        // tvCopyBar is the only view registered for child clicks, so it is the only id
        // onItemChildClick has to handle.
        return intArrayOf(R.id.tvCopyBar)
    }

    override fun onItemChildClick(vb: CellLogisticsOrderBinding, context: Context, position: Int, v: View) {
        when (v.id) {
            R.id.tvCopyBar -> {
                // The toast reflects the boolean copyToClipboard returns.
                if (copyToClipboard(item.logisticsNo, context))
                    ToastUtil.showSuccessToast(R.string.copy_success)
                else ToastUtil.showAlertToast(R.string.copy_failed)
            }
        }
    }
}
