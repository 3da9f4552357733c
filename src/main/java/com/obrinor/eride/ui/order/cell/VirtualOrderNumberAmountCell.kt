/*
 * Fills the order-number, time and amount block of a virtual order and copies the order number
 * when tapped. The optional rows (pay time, final time, coupon, points, refund) are groups whose
 * visibility comes from an expression that also fills their text, only when the row is shown. The
 * amount views get the icon font once at creation, so binding only writes text.
 */
package com.obrinor.eride.ui.order.cell

import android.content.Context
import android.view.View
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.databinding.CellVirtualOrderNumberAndTimesBinding
import com.obrinor.eride.domain.formatPriceToReal
import com.obrinor.eride.domain.toNoNull
import com.obrinor.eride.domain.model.OrderStatus
import com.obrinor.eride.domain.model.VirtualOrderItem
import com.obrinor.eride.util.copyToClipboard

class VirtualOrderNumberAmountCell(
    val item: VirtualOrderItem
) : SimpleCell<CellVirtualOrderNumberAndTimesBinding>() {

    override fun onCreate(vb: CellVirtualOrderNumberAndTimesBinding) {
        super.onCreate(vb)
        vb.tvTotalAmount.typeface = AppModule.FontFace.iconFont
        vb.tvCouponAmount.typeface = AppModule.FontFace.iconFont
        vb.tvPayAmount.typeface = AppModule.FontFace.iconFont
        vb.tvRefundAmount.typeface = AppModule.FontFace.iconFont
    }

    override fun onBindData(vb: CellVirtualOrderNumberAndTimesBinding) {
        vb.atvOrderNo.text = item.orderNo
        vb.tvOrderTime.text = item.orderTime
        // A null or blank payTime hides the whole pay-time group; otherwise the time and its label
        // are filled before VISIBLE is returned.
        vb.gPayTimeInfo.setVisibility(
            if (item.payTime.isNullOrBlank())
                View.GONE
            else {
                vb.tvPayTime.text = item.payTime
                vb.tvPayTimeLabel.setText(R.string.pay_time)
                View.VISIBLE
            }
        )
        vb.gFinishedTime.setVisibility(
            if (item.orderStatus.isFinalStatus.apply {
                if (this) {
                    // The cancel check comes before REFUNDED, so any status that isCanceledStatus
                    // accepts gets the cancel label; every other final status that is not REFUNDED
                    // gets the completion label.
                    vb.tvFinishedTimeLabel.text = if (item.orderStatus.isCanceledStatus) {
                        "取消时间"
                    } else if (item.orderStatus == OrderStatus.REFUNDED) "退款时间"
                    else "完成时间"
                    vb.tvFinishedTime.text = item.finishTime
                }
            }) View.VISIBLE else View.GONE
        )
        vb.tvTotalAmount.text = getString(
            R.string.rmb_amount,
            item.mainAmount.formatPriceToReal()
        )
        // The coupon row appears only for a positive disAmount and is written as a deduction with
        // a leading minus.
        vb.gCouponAmount.setVisibility(
            if (item.disAmount > 0) {
                vb.tvCouponAmount.text = "-${getString(
                    R.string.rmb_amount,
                    item.disAmount.formatPriceToReal()
                )}"
                View.VISIBLE
            } else View.GONE
        )
        vb.gPointsDiscount.setVisibility(
            if (item.usePointsCount > 0) {
                // usePointsCount fills both placeholders, once as the raw count and once passed
                // through formatPriceToReal as an amount.
                vb.tvPointsDiscount.text = getString(R.string.d_points_discount_s_amount, item.usePointsCount, item.usePointsCount.formatPriceToReal())
                View.VISIBLE
            } else View.GONE
        )
        vb.gRefundAmount.setVisibility(
            if (item.refundAmount.toNoNull() > 0) {
                vb.tvRefundAmount.text = "-${getString(R.string.rmb_amount, item.refundAmount!!.formatPriceToReal())}"
                View.VISIBLE
            } else View.GONE
        )
        // Both branches show payAmount minus the refund and differ only in the label, due versus
        // paid; for example, payAmount 5000 with refundAmount 2000 passes 3000 to
        // formatPriceToReal.
        if (item.isNotPayment) {
            vb.tvPayAmountLabel.setText(R.string.due_pay_amount)
            vb.tvPayAmount.text = getString(
                R.string.rmb_amount,
                (item.payAmount - item.refundAmount.toNoNull()).formatPriceToReal()
            )
        }
        else {
            vb.tvPayAmountLabel.setText(R.string.pay_amount)
            vb.tvPayAmount.text = getString(
                R.string.rmb_amount,
                (item.payAmount - item.refundAmount.toNoNull()).formatPriceToReal()
            )
        }
    }

    override val clickableIds: IntArray
        get() = intArrayOf(R.id.tvCopy)

    override fun onItemChildClick(vb: CellVirtualOrderNumberAndTimesBinding, context: Context, position: Int, v: View) {
        when (v.id) {
            R.id.tvCopy -> {
                // copyToClipboard reports its result as a Boolean, which chooses between the
                // success toast and the failure toast.
                if (copyToClipboard(item.orderNo, context)) {
                    ToastUtil.showShortToast(R.string.copy_success)
                } else {
                    ToastUtil.showShortToast(R.string.copy_failed)
                }
            }
        }
    }
}
