/*
 * Shows an order's number, its timeline and its money breakdown in one list cell, and copies the
 * order number when the copy control is tapped. onCreate sets the icon font on the amount fields
 * once, and onBindData then fills every field from the one OrderDetail the cell was built with.
 * Each optional row is a Group whose visibility is decided first, and its text is written only
 * when it is shown.
 */
package com.obrinor.eride.ui.order.cell

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.formatPriceToReal
import com.obrinor.eride.domain.model.OrderDetail
import com.obrinor.eride.domain.model.OrderStatus
import com.obrinor.eride.domain.model.PickWay
import com.obrinor.eride.util.copy
import com.obrinor.eride.widget.AutoScaleTextView
import androidx.viewbinding.ViewBinding

class OrderNumberAmountCell(val item: OrderDetail) : SimpleCell<ViewBinding>() {

    /**
     * Amount fields get the icon font here, once, so onBindData only has to set their text.
     */
    override fun onCreate(itemView: View) {
        super.onCreate(itemView)
        itemView.findViewById<TextView>(R.id.tvTotalAmount).typeface = AppModule.FontFace.iconFont
        itemView.findViewById<TextView>(R.id.tvDepositAmount).typeface = AppModule.FontFace.iconFont
        itemView.findViewById<TextView>(R.id.tvCouponAmount).typeface = AppModule.FontFace.iconFont
        itemView.findViewById<TextView>(R.id.tvPayAmount).typeface = AppModule.FontFace.iconFont
        itemView.findViewById<TextView>(R.id.tvExpressFee).typeface = AppModule.FontFace.iconFont
        itemView.findViewById<TextView>(R.id.tvRefundAmount).typeface = AppModule.FontFace.iconFont
    }

    override fun getItemLayoutRes(): Int {
        return R.layout.cell_order_number_and_times
    }

    /**
     * onItemChildClick handles tvCopyOrderNo, the only id listed here.
     */
    override fun getClickableIds(): IntArray {
        return intArrayOf(R.id.tvCopyOrderNo)
    }

    override fun onBindData(iv: View) {
        iv.findViewById<AutoScaleTextView>(R.id.atvOrderNo).text = item.orderNo
        iv.findViewById<TextView>(R.id.tvOrderTime).text = item.orderTime
        // A null or blank payTime hides the whole pay-time row, and its texts are then left as
        // they were. Pre-sale orders label this row as the deposit time.
        iv.findViewById<Group>(R.id.gPayTimeInfo).also { group ->
            group.isVisible = !item.payTime.isNullOrBlank()
            if (group.isVisible) {
                iv.findViewById<TextView>(R.id.tvPayTime).text = item.payTime
                iv.findViewById<TextView>(R.id.tvPayTimeLabel).setText(if (item.isPreSell) R.string.pay_deposit_time else R.string.pay_time)
            }
        }
        iv.findViewById<Group>(R.id.gtvPayFinalPaymentTime).also { group ->
            group.isVisible = !item.finalPaymentTime.isNullOrBlank()
            if (group.isVisible) {
                iv.findViewById<TextView>(R.id.tvPayFinalPaymentTime).text = item.finalPaymentTime
            }
        }
        iv.findViewById<Group>(R.id.gDeliveryTimeInfo).also { group ->
            group.isVisible = !item.deliveryTime.isNullOrBlank()
            if (group.isVisible) {
                iv.findViewById<TextView>(R.id.tvDeliveryTime).text = item.deliveryTime
            }
        }
        // Only final statuses show this row. Canceled statuses are checked before REFUNDED, so
        // they always get the cancel-time label, REFUNDED gets the refund-time label, and every
        // other final status gets the completion label.
        iv.findViewById<Group>(R.id.gFinishedTime).also { group ->
            group.isVisible = item.orderStatus.isFinalStatus
            if (group.isVisible) {
                iv.findViewById<TextView>(R.id.tvFinishedTimeLabel).text = when {
                    item.orderStatus.isCanceledStatus-> "取消时间"
                    item.orderStatus == OrderStatus.REFUNDED -> "退款时间"
                    else -> "完成时间"
                }
                iv.findViewById<TextView>(R.id.tvFinishedTime).text = item.finishTime
            }
        }
        iv.findViewById<TextView>(R.id.tvTotalAmount).text = getString(R.string.rmb_amount, item.orderAmount.formatPriceToReal())
        iv.findViewById<Group>(R.id.gPreSell).also { group ->
            group.isVisible = item.isPreSell
            if (group.isVisible) {
                // The deposit line also shows the deduction from the final payment in brackets,
                // formatted inside the same rmb_amount string.
                iv.findViewById<TextView>(R.id.tvDepositAmount).text = getString(R.string.rmb_amount, "${item.depositAmount.formatPriceToReal()}(尾款 -${item.depositDeduction.formatPriceToReal()})")
                iv.findViewById<TextView>(R.id.tvLatestDeliveryTime).text = getString(R.string.latest_delivery_time, item.latestDeliveryTime)
            }
        }
        // Express fee is shown only for PickWay.DELIVER. It is still added into the paid total
        // below whatever the pick way.
        iv.findViewById<Group>(R.id.gExpressFee).also { group ->
            group.isVisible = item.pickWay == PickWay.DELIVER
            if (group.isVisible) {
                iv.findViewById<TextView>(R.id.tvExpressFee).text = getString(R.string.rmb_amount, item.expressFee.formatPriceToReal())
            }
        }
        // The coupon discount is always shown with a leading minus, even when disAmount is zero.
        iv.findViewById<TextView>(R.id.tvCouponAmount).text = "-${getString(R.string.rmb_amount, item.disAmount.formatPriceToReal())}"
        iv.findViewById<Group>(R.id.gPointsDiscount).also { group ->
            group.isVisible = item.usePointsCount > 0
            if (group.isVisible) {
                // usePointsCount is passed twice: once as the raw count and once formatted as a
                // price. Pre-sale orders use the final-payment wording.
                iv.findViewById<TextView>(R.id.tvPointsDiscount).text = getString(if (item.isPreSell) R.string.d_points_discount_s_final_payment else R.string.d_points_discount_s_amount, item.usePointsCount, item.usePointsCount.formatPriceToReal())
            }
        }
        iv.findViewById<Group>(R.id.gRefundAmount).also { group ->
            group.isVisible = item.refundAmount > 0
            if (group.isVisible) {
                iv.findViewById<TextView>(R.id.tvRefundAmount).text = "-${getString(R.string.rmb_amount, item.refundAmount.formatPriceToReal())}"
            }
        }
        // Unpaid orders show a due amount: the deposit for pre-sale, otherwise payAmount -
        // refundAmount + expressFee. For example, 100 - 20 + 10 gives 90 before formatting.
        if (item.isNotPayment) {
            iv.findViewById<TextView>(R.id.tvPayAmountLabel).setText(R.string.due_pay_amount)
            iv.findViewById<TextView>(R.id.tvPayAmount).text = getString(
                    R.string.rmb_amount,
                    (
                            if (item.isPreSell) item.depositAmount
                            else item.payAmount - item.refundAmount + item.expressFee
                    ).formatPriceToReal()
            )
        } else {
            iv.findViewById<TextView>(R.id.tvPayAmountLabel).setText(R.string.pay_amount)
            iv.findViewById<TextView>(R.id.tvPayAmount).text = getString(
                    R.string.rmb_amount,
                    (
                            if (item.orderStatus == OrderStatus.WAITING_FINAL_PAYMENT || item.orderStatus == OrderStatus.DISABLE) item.depositAmount
                            else (item.payAmount - item.refundAmount + item.expressFee)
                    ).formatPriceToReal()
            )
        }
    }

    override fun onItemChildClick(iv: View, context: Context, position: Int, v: View) {
        when (v.id) {
            R.id.tvCopyOrderNo -> {
                // copy returns whether the copy succeeded, and that choice picks the toast.
                if (item.orderNo.copy(context)) {
                    ToastUtil.showShortToast(R.string.copy_success)
                } else {
                    ToastUtil.showShortToast(R.string.copy_failed)
                }
            }
        }
    }
}
