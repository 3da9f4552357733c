/*
 * Shows the amount bar of a virtual order with refund and pay-now buttons, and opens the cashier
 * when pay-now is tapped. The button bar stays hidden unless the order can be refunded or is
 * waiting for payment, and each button appears only in its own case.
 */
package com.obrinor.eride.ui.order.cell

import android.app.Activity
import android.content.Context
import android.view.View
import com.kelin.uikit.setVisibleOrGone
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.Navigator
import com.obrinor.eride.jumpToCashierDeskPage
import com.obrinor.eride.R
import com.obrinor.eride.databinding.CellVirtualOrderOperationsBinding
import com.obrinor.eride.domain.formatPriceToReal
import com.obrinor.eride.domain.toNoNull
import com.obrinor.eride.domain.model.VirtualOrderItem
import com.obrinor.eride.domain.typemodel.PayChannel

class VirtualOrderOperationsCell(
    val item: VirtualOrderItem
) : SimpleCell<CellVirtualOrderOperationsBinding>() {

    override val clickableIds: IntArray = intArrayOf(R.id.btnAppRefund, R.id.btnPayNow)

    override fun onBindData(vb: CellVirtualOrderOperationsBinding) {

        // rich_amount is given 12 and the formatted remainder; as in the number cell, both
        // branches show payAmount minus the refund and differ only in the label.
        if (item.isNotPayment) {
            vb.tvPayAmountLabel.setText(R.string.due_pay_amount)
            vb.tvPayAmount.text = getString(
                R.string.rich_amount,
                12,
                (item.payAmount - item.refundAmount.toNoNull()).formatPriceToReal()
            )
        }
        else {
            vb.tvPayAmountLabel.setText(R.string.pay_amount)
            vb.tvPayAmount.text = getString(
                R.string.rich_amount,
                12,
                (item.payAmount - item.refundAmount.toNoNull()).formatPriceToReal()
            )
        }
        // The non-short-circuit or evaluates both flags, and apply passes the result through, so
        // the buttons are set only when the bar is shown; for example, canRefund false with
        // justWaitingPay true shows the bar with only the pay button.
        vb.llOperations.setVisibility(
            if ((item.canRefund or  item.justWaitingPay).apply {
                if (this) {
                    vb.btnAppRefund.setVisibleOrGone(item.canRefund)
                    vb.btnPayNow.setVisibleOrGone(item.justWaitingPay)
                }
            }) View.VISIBLE else View.GONE
        )
    }

    override fun onItemChildClick(vb: CellVirtualOrderOperationsBinding, context: Context, position: Int, v: View) {
        when(v.id) {
            R.id.btnPayNow -> {
                // Only hasAutoRenew equal to true (not null, not false) limits the channels to
                // ALI; every other order offers WX and ALI. The callback value is compared with
                // Activity.RESULT_OK, and any other value does nothing here.
                Navigator.jumpToCashierDeskPage(
                    context,
                    item.type.payForType,
                    if (item.hasAutoRenew == true) listOf(PayChannel.ALI) else listOf(
                        PayChannel.WX, PayChannel.ALI
                    ),
                    item.id,
                    item.payAmount
                ) {requestCode ->
                    if (requestCode == Activity.RESULT_OK) {
                        Navigator.jumpToOrderCreateSuccessVipPage(context)  // 支付成功后跳转购买VIP成功页面
                    }
                }
            }
        }
    }

}
