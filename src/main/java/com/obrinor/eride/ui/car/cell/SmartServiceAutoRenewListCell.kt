/*
 * Lists one car with auto renewal turned on, showing its alias and the date renewal began.
 */
package com.obrinor.eride.ui.car.cell

import android.content.Context
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.Navigator
import com.obrinor.eride.databinding.CellSmartServiceAutoRenewListBinding
import com.obrinor.eride.domain.model.AutoRenewInfo

/**
 * des:智能服务续费单元
 */
class SmartServiceAutoRenewListCell(val item: AutoRenewInfo) : SimpleCell<CellSmartServiceAutoRenewListBinding>() {
    override fun onBindData(vb: CellSmartServiceAutoRenewListBinding) {
        vb.tvCarAlias.text = item.carAlias
        // The contract date comes first, followed by fixed text saying auto renewal was opened on
        // that date.
        vb.tvContractDate.text = "${item.contractDate}开通自动续费"
    }

    override fun getItemClickable(): Boolean = true
    override fun onItemClick(vb: CellSmartServiceAutoRenewListBinding, context: Context, position: Int) {
        // A tap opens auto-renew management for this entry's carId.
        Navigator.jumpToAutoRenewManagePage(context, item.carId)
    }

    override fun getHaveItemClickBg(): Boolean = false
}
