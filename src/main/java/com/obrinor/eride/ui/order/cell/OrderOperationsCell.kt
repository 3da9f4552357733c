/*
 * Shows the action buttons under an order in the list, choosing which buttons appear and what they
 * say from the OrderListItem's status, time-out flag and pick way. btnCheckVerifyCode is one view
 * that serves as pay-now, pay-deposit, verify-code or pay-final-payment, depending on status.
 * Click handling goes by view id, so the status decides the meaning of a tap.
 */
package com.obrinor.eride.ui.order.cell

import android.view.View
import android.widget.Button
import androidx.core.view.isVisible
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.formatPriceToReal
import com.obrinor.eride.domain.model.OrderListItem
import com.obrinor.eride.domain.model.OrderStatus
import com.obrinor.eride.domain.model.PickWay
import androidx.viewbinding.ViewBinding

class OrderOperationsCell(val item: OrderListItem) : SimpleCell<ViewBinding>() {

    override fun getItemLayoutRes(): Int {
        return R.layout.cell_order_operations
    }

    override fun getClickableIds(): IntArray {
        return intArrayOf(R.id.btnBuyAgain, R.id.btnCheckVerifyCode)
    }

    override fun onBindData(iv: View) {
        iv.findViewById<Button>(R.id.btnBuyAgain).also { btnBuyAgain ->
            val isNewOrder = item.orderStatus == OrderStatus.NEW || item.orderStatus == OrderStatus.WAITING_FINAL_PAYMENT
            // Buy-again is hidden while an order is NEW or WAITING_FINAL_PAYMENT. Timed-out or
            // canceled orders get the reBuy wording instead.
            btnBuyAgain.isVisible = !isNewOrder
            if (btnBuyAgain.isVisible) {
                btnBuyAgain.text = if(item.isOverTime|| item.orderStatus.isCanceledStatus) getString(R.string.reBuy) else  getString(R.string.buy_again)
            }
        }
        iv.findViewById<Button>(R.id.btnCheckVerifyCode).also { btnCheckVerifyCode ->
            btnCheckVerifyCode.isVisible = if (item.isOverTime) false else when (item.orderStatus) {
                OrderStatus.NEW -> {
                    if (item.isPreSell) {
                        btnCheckVerifyCode.typeface = AppModule.FontFace.iconFont
                        btnCheckVerifyCode.text = getString(R.string.pay_deposit_rmb, item.depositAmount.formatPriceToReal())
                    } else {
                        btnCheckVerifyCode.setText(R.string.pay_now)
                    }
                    true
                }
                OrderStatus.NOT_RECEIVE -> {
                    // Verify codes apply only to orders not being delivered, so a DELIVER order in
                    // NOT_RECEIVE gets no button.
                    if (item.pickWay != PickWay.DELIVER) {
                        btnCheckVerifyCode.setText(R.string.check_verify_code)
                        true
                    } else false
                }
                OrderStatus.WAITING_FINAL_PAYMENT -> {
                    if (item.canPayBalance) {
                        btnCheckVerifyCode.typeface = AppModule.FontFace.iconFont
                        // Shows the balance still owed, mainAmount minus depositAmount. For
                        // example, 300 - 100 gives 200 before formatting.
                        btnCheckVerifyCode.text = getString(R.string.pay_final_payment_rmb, (item.mainAmount - item.depositAmount).formatPriceToReal())
                        true
                    } else false
                }
                else -> false
            }
        }
    }
}
