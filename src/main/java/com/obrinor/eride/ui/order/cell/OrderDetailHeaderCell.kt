/*
 * Binds the header of an order detail screen in one of two layouts. The delivery layout shows
 * logistics state, a copyable tracking number and the receiver. The normal layout shows the
 * receiver, phone and a payment countdown or pickup time. The layout is chosen from pick way,
 * order status and logistics status. Child clicks open a pickup code dialog or copy the tracking
 * number. refreshStatus later updates only the status and countdown on the bound view.
 */
package com.obrinor.eride.ui.order.cell

import android.app.Activity
import android.content.Context
import android.view.View
import com.kelin.uikit.formatDate
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.setVisibleOrGone
import com.kelin.uikit.setVisibleOrInvisible
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R
import com.obrinor.eride.domain.isIn
import com.obrinor.eride.domain.model.OrderDetail
import com.obrinor.eride.domain.model.OrderStatus
import com.obrinor.eride.domain.model.PickWay
import com.obrinor.eride.domain.toRichText
import com.obrinor.eride.util.copy
import com.obrinor.eride.util.formatToMobile
import com.obrinor.eride.util.realOrderStatusName
import com.obrinor.eride.util.StyleHelper
import kotlinx.android.synthetic.main.cell_order_detail_header.view.*
import androidx.viewbinding.ViewBinding

class OrderDetailHeaderCell(val item: OrderDetail) : SimpleCell<ViewBinding>() {

    override fun onBindData(iv: View) {
        iv.tvOrderStatus.text = item.realOrderStatusName
        // 快递配送
        if (item.pickWay == PickWay.DELIVER &&
            (item.orderStatus.isIn(OrderStatus.NOT_RECEIVE, OrderStatus.COMPLETE)
                    || (item.orderStatus == OrderStatus.REFUNDING
                    && !item.logisticsStatus.isNullOrBlank()))
        ) {
            // The delivery layout is used only for DELIVER orders that are NOT_RECEIVE or
            // COMPLETE, or REFUNDING with a non-blank logistics status. For example, a DELIVER
            // order that is REFUNDING with a blank logistics status falls to the normal layout.
            iv.gHeaderNormal.visibility = View.GONE
            iv.partingLineNormal.visibility = View.GONE
            iv.tvPickupTime.visibility = View.GONE
            iv.btnCheckVerifyCode.visibility = View.GONE
            iv.gHeaderReceiver.visibility = View.VISIBLE
            // The logistics time is formatted as MM-dd HH:mm and styled as rich text. When the
            // time is null, only the status and a trailing space are shown.
            iv.rtvNewlyState.text =
                "${item.logisticsStatus} ${item.logisticsTime?.formatDate("MM-dd HH:mm")?.toRichText(
                    "#0095B6",
                    12
                ) ?: ""}"
            iv.tvNewlyStateContent.text = item.logisticsStatusContent
            // INVISIBLE rather than GONE keeps the copy label's space in the layout when there is
            // no tracking number.
            iv.tvCopy.setVisibleOrInvisible(!item.logisticsNo.isNullOrBlank())
            iv.tvReceiverAddress.text = item.recAddress
            iv.tvReceiverInfo.text = "${item.recName} ${item.recPhone.formatToMobile}"
        } else {
            iv.tvCopy.visibility = View.GONE
            iv.gHeaderNormal.visibility = View.VISIBLE
            iv.gHeaderReceiver.visibility = View.GONE
            iv.btnCheckVerifyCode.setVisibleOrGone(item.orderStatus == OrderStatus.NOT_RECEIVE)
            iv.tvPickupTime.apply {
                // The payment countdown is checked first, so an order waiting for payment never
                // shows a pickup time.
                when {
                    item.justWaitingPay -> {
                        text = "剩${item.overDurationStr}自动关闭"
                        visibility = View.VISIBLE
                    }
                    // The pickup time shows only for non-optional self-pickup orders that are
                    // NOT_RECEIVE.
                    !item.isOptional && item.pickWay == PickWay.SELF
                            && item.orderStatus == OrderStatus.NOT_RECEIVE -> {
                        text = "${item.pickupTime} 提货"
                        visibility = View.VISIBLE
                    }
                    else -> visibility = View.GONE
                }
            }
            iv.tvReceiverName.text = item.recName
            // In the normal layout, DELIVER orders show phone and address in the second pair of
            // views and hide the first phone view and the parting line. Self-pickup orders do the
            // reverse.
            if (item.pickWay == PickWay.DELIVER) {
                iv.tvReceiverMobile.visibility = View.GONE
                iv.partingLineNormal.visibility = View.GONE
                iv.tvReceiverMobile2.text = item.recPhone.formatToMobile
                iv.tvReceiverAddress2.text = item.recAddress
            } else {
                iv.tvReceiverMobile.text = item.recPhone.formatToMobile
                iv.partingLineNormal.visibility = View.VISIBLE
                iv.tvReceiverMobile2.visibility = View.GONE
                iv.tvReceiverAddress2.visibility = View.GONE
            }
        }
    }

    override val itemLayoutRes: Int
        get() = R.layout.cell_order_detail_header


    /**
     * Only these two ids reach onItemChildClick.
     */
    override val clickableIds: IntArray
        get() = intArrayOf(
            R.id.btnCheckVerifyCode,
            R.id.tvCopy
        )

    override fun onItemChildClick(iv: View, context: Context, position: Int, v: View) {
        when (v.id) {
            R.id.btnCheckVerifyCode -> {
                // A null pickup code does nothing. The context is cast to Activity for the dialog.
                item.pickupCode?.let { StyleHelper.showPickupCodeDialog(context as Activity, it) }
            }
            R.id.tvCopy -> {
                // A missing tracking number and a failed copy both show the copy-failed toast. The
                // copy call's Boolean result picks the toast otherwise.
                item.logisticsNo?.let {
                    if (it.copy(v.context)) {
                        ToastUtil.showShortToast(R.string.copy_success)
                    } else {
                        ToastUtil.showShortToast(R.string.copy_failed)
                    }
                } ?: ToastUtil.showShortToast(R.string.copy_failed)
            }
        }
    }

    fun refreshStatus() {
        // Returns without effect when the cell has no item view yet, so calls made before binding
        // are ignored.
        val iv = itemViewOrNull ?: return
        // Once overtime, the countdown is hidden, the status name is read again and the background
        // turns grey. Otherwise the countdown is shown again with a fresh remaining time.
        if (item.isOverTime) {
            iv.tvPickupTime.visibility = View.GONE
            iv.tvOrderStatus.text = item.realOrderStatusName
            iv.setBackgroundResource(R.color.grey_F8)
        } else {
            iv.tvPickupTime.visibility = View.VISIBLE
            iv.tvPickupTime.text = "剩${item.overDurationStr}自动关闭"
        }
    }
}
