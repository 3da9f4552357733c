/*
 * Drives the order detail screen: an item list of cells plus a row of action buttons whose
 * visibility follows the order's state. bindView registers the six buttons, and onViewClick
 * forwards each click by view id to the matching Callback method. setOrderStatus decides which
 * buttons show and what they say. refreshTimeDown re-runs it after asking the header cell to
 * refresh, so both must be given the latest OrderDetail.
 */
package com.obrinor.eride.ui.order

import android.view.View
import android.widget.Button
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.setVisibleOrGone
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.formatPriceToReal
import com.obrinor.eride.domain.model.OrderDetail
import com.obrinor.eride.domain.model.OrderStatus
import com.obrinor.eride.domain.model.PickWay
import com.obrinor.eride.ui.order.cell.OrderDetailHeaderCell
import androidx.viewbinding.ViewBinding

class OrderDetailDelegate : ItemListDelegate<OrderDetailDelegate.Callback, ViewBinding, Cell<*>>() {

    override fun getRootLayoutId(): Int = R.layout.fragment_order_detail

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        // Only views registered here reach onViewClick, so any new action button must be added to
        // this list as well as to the when below.
        bindClickEvent(containerView.findViewById<Button>(R.id.btnCancelOrder),  // 取消订单
                containerView.findViewById(R.id.btnDeleteOrder),  // 删除订单

                containerView.findViewById(R.id.btnBuyAgain),  // 再次购买

                containerView.findViewById(R.id.btnPayNow),  // 立即支付

                containerView.findViewById(R.id.btnConfirmReceive),
                containerView.findViewById(R.id.btnCheckLogistics))
    }


    /**
     * There are three mutually exclusive branches, and each one sets delete, confirm, pay, cancel
     * and buy-again, so no earlier state leaks through. btnCheckLogistics is never changed here
     * and keeps its layout visibility.
     */
    fun setOrderStatus(data: OrderDetail) {
        // NOT_RECEIVE is checked before isOverTime, so an order waiting for receipt keeps this
        // layout even after it times out. Confirm appears only for DELIVER pick-up.
        if (data.orderStatus == OrderStatus.NOT_RECEIVE) {
            containerView.findViewById<Button>(R.id.btnDeleteOrder).visibility = View.GONE
            // 是配送order 就显示 确认 按钮
            containerView.findViewById<Button>(R.id.btnConfirmReceive).setVisibleOrGone(data.pickWay == PickWay.DELIVER)
            containerView.findViewById<Button>(R.id.btnPayNow).visibility = View.GONE
            containerView.findViewById<Button>(R.id.btnCancelOrder).visibility = View.GONE
            containerView.findViewById<Button>(R.id.btnBuyAgain).visibility = View.VISIBLE
        } else if (!data.isOverTime && (data.orderStatus == OrderStatus.NEW || data.orderStatus == OrderStatus.WAITING_FINAL_PAYMENT)) {
            // 非预售订单直接显示立即支付按钮
            var payNowButtonVisibility = if (data.isPreSell) View.GONE else View.VISIBLE
            containerView.findViewById<Button>(R.id.btnDeleteOrder).visibility = View.GONE
            containerView.findViewById<Button>(R.id.btnConfirmReceive).visibility = View.GONE

            // The pay button is visible by default only for non-presale orders. A presale NEW
            // order shows the deposit, and a presale WAITING_FINAL_PAYMENT order shows the balance
            // only when canPayBalance is true, otherwise it stays GONE.
            containerView.findViewById<Button>(R.id.btnPayNow).let { payNow ->
                if (data.isPreSell) {
                    if (data.orderStatus == OrderStatus.WAITING_FINAL_PAYMENT) {
                        if (data.canPayBalance) {
                            payNowButtonVisibility = View.VISIBLE
                            // The icon font and custom text are set only on the presale paths.
                            // Non-presale orders keep the button's existing typeface and text.
                            payNow.typeface = AppModule.FontFace.iconFont
                            // The balance is the main amount minus the deposit. For example,
                            // mainAmount 300 and depositAmount 100 pass 200 to formatPriceToReal.
                            payNow.text = getString(R.string.pay_final_payment_rmb, (data.mainAmount - data.depositAmount).formatPriceToReal())
                        }
                    } else {
                        payNowButtonVisibility = View.VISIBLE
                        payNow.typeface = AppModule.FontFace.iconFont
                        payNow.text = getString(R.string.pay_deposit_rmb, data.depositAmount.formatPriceToReal())
                    }
                }
                // Applied last, so the presale overrides of payNowButtonVisibility above take
                // effect.
                payNow.visibility = payNowButtonVisibility
            }

            // 是预售订单不能取消
            containerView.findViewById<Button>(R.id.btnCancelOrder).setVisibleOrGone(!data.isPreSell)

            containerView.findViewById<Button>(R.id.btnBuyAgain).visibility = View.GONE
        } else {
            // This branch covers overtime NEW or WAITING_FINAL_PAYMENT orders and every other
            // status. Delete shows only when the order is overtime or in a final status.
            containerView.findViewById<Button>(R.id.btnDeleteOrder).setVisibleOrGone(data.isOverTime || data.orderStatus.isFinalStatus)
            containerView.findViewById<Button>(R.id.btnConfirmReceive).visibility = View.GONE
            containerView.findViewById<Button>(R.id.btnCancelOrder).visibility = View.GONE
            containerView.findViewById<Button>(R.id.btnPayNow).visibility = View.GONE
            containerView.findViewById<Button>(R.id.btnBuyAgain).visibility = View.VISIBLE
        }
        // Set after every branch: overtime or canceled orders get the reBuy label, and all others
        // get buy_again.
        containerView.findViewById<Button>(R.id.btnBuyAgain).text = if (data.isOverTime || data.orderStatus.isCanceledStatus) getString(R.string.reBuy) else getString(R.string.buy_again)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.btnCancelOrder -> getViewCallback().onCancelOrder()
            R.id.btnPayNow -> getViewCallback().onPayNow()
            R.id.btnDeleteOrder -> getViewCallback().onDeleteOrder()
            R.id.btnBuyAgain -> getViewCallback().onBuyAgain()
            R.id.btnConfirmReceive -> getViewCallback().onConfirmReceive()
            R.id.btnCheckLogistics -> getViewCallback().onCheckLogistics()
            else -> {
            }
        }
    }

    /**
     * The header refreshes only if the first list item is an OrderDetailHeaderCell. An empty list
     * or a different first cell skips it, but the buttons are still updated.
     */
    fun refreshTimeDown(data: OrderDetail) {
        // 执行更新 Header 的状态
        adapter.dataList.firstOrNull()?.let { it as? OrderDetailHeaderCell }?.refreshStatus()
        setOrderStatus(data)
    }


    interface Callback : ItemListDelegate.ItemListDelegateCallback<Cell<*>> {

        fun onCancelOrder()

        fun onPayNow()

        fun onDeleteOrder()

        fun onBuyAgain()

        fun onConfirmReceive()

        fun onCheckLogistics()
    }

}
