/*
 * Shows a refund button for one order product, with a label that follows the item's refund status.
 * A click either starts a refund or opens the existing refund's details. Only the button view
 * takes clicks, and the refundable express fee is used only to pass on to the refund editor.
 */
package com.obrinor.eride.ui.order.cell

import android.content.Context
import android.view.View
import android.widget.Button
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.OrderSkuInfo
import com.obrinor.eride.domain.model.OrderSkuItem
import com.obrinor.eride.domain.model.RefundStatus
import androidx.viewbinding.ViewBinding

/**
 * 订单商品退货
 * 包括退货按钮和已退货,退货中等文字
 */
class OrderSkuOperationCell(
    val item: OrderSkuItem,
    private val refundableExpressFee: Long
) : SimpleCell<ViewBinding>() {

    override fun getItemLayoutRes(): Int {
        return R.layout.cell_order_sku_operation
    }

    override fun onBindData(iv: View) {
        val button = iv.findViewById<Button>(R.id.btnSkuOperation)
        // NOT_REFUND, REFUNDING and REJECTED each get their own label, and every other status
        // falls through to the refunded label.
        val text = when (item.refundStatus) {
            RefundStatus.NOT_REFUND -> getString(R.string.refund)
            RefundStatus.REFUNDING -> getString(R.string.refunding)
            RefundStatus.REJECTED -> getString(R.string.approve_rejected)
            else -> getString(R.string.refunded)
        }
        button.text = text
    }

    override fun getItemClickableViewId(): Int {
        return R.id.btnSkuOperation
    }

    override fun onItemClick(iv: View, context: Context, position: Int) {
        // An unrefunded item opens the refund editor only when refundablePiece is above zero; zero
        // or less shows an error toast instead. Any other status opens the refund detail page
        // keyed by the item id.
        if (item.refundStatus == RefundStatus.NOT_REFUND) {
            if (item.refundablePiece > 0) Navigator.jumpToRefundEditorPage(context, (item as OrderSkuInfo), refundableExpressFee)
            else ToastUtil.showErrorToast(R.string.this_goods_can_not_operation)
        } else Navigator.jumpToRefundDetailPage(context, item.id)
    }

    override fun getItemClickable(): Boolean {
        return true
    }

    override fun getHaveItemClickBg(): Boolean {
        return false
    }
}
