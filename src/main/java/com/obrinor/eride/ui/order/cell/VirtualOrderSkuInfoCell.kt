/*
 * Shows a virtual order's product summary, with a local image chosen by type, the name, the
 * specification and the main amount, and opens that order's detail page on tap when allowed.
 */
package com.obrinor.eride.ui.order.cell

import android.content.Context
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.Navigator
import com.obrinor.eride.jumpToVirtualOrderDetailPage
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.databinding.CellVirtualOrderSkuInfoBinding
import com.obrinor.eride.domain.formatPriceToReal
import com.obrinor.eride.domain.model.VirtualOrderItem
import com.obrinor.eride.domain.model.VirtualType

class VirtualOrderSkuInfoCell(
    val item: VirtualOrderItem,
    private val canGotoDetail: Boolean = true
) : SimpleCell<CellVirtualOrderSkuInfoBinding>() {

    override fun onCreate(vb: CellVirtualOrderSkuInfoBinding) {
        super.onCreate(vb)
        vb.tvPrice.typeface = AppModule.FontFace.iconFont
    }

    override fun onBindData(vb: CellVirtualOrderSkuInfoBinding) {
        // Only VirtualType.SmartService uses the VIP image; every other type falls back to the
        // battery image.
        vb.ivSkuImage.setImageResource(if (item.type == VirtualType.SmartService) R.drawable.img_virtual_vip else R.drawable.img_virtual_battery)
        vb.tvSkuName.text = item.productName
        vb.tvSpec.text = item.specification
        // The leading private-use character is drawn by the icon font set in onCreate and is
        // placed before the formatted amount.
        vb.tvPrice.text = "\ue603${item.mainAmount.formatPriceToReal()}"
    }

    override val haveItemClickBg: Boolean
        get() = false

    /**
     * Returning canGotoDetail lets callers disable the item click that onItemClick handles, while
     * haveItemClickBg stays false either way.
     */
    override val itemClickable: Boolean
        get() = canGotoDetail

    override fun onItemClick(vb: CellVirtualOrderSkuInfoBinding, context: Context, position: Int) {
        Navigator.jumpToVirtualOrderDetailPage(context, item.id)
    }

}
