/*
 * Builds the cashier view from fragment_cashier_desk, turns a tap on btnPayNow into a
 * Callback.onPayNow call and shows the amount the host passes to setAmount.
 */
package com.obrinor.eride.ui.order

import android.view.View
import android.widget.Button

import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.domain.typemodel.PayChannel
import com.obrinor.eride.widget.risenumbertext.RiseNumberTextView
import androidx.viewbinding.ViewBinding

class CashierDeskDelegate : BaseViewDelegate<CashierDeskDelegate.Callback, ViewBinding>() {

    override val rootLayoutId: Int = R.layout.fragment_cashier_desk

    interface Callback : BaseViewDelegateCallback {
        fun onPayNow(payChannel: PayChannel)
    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        bindClickEvent(containerView.findViewById<Button>(R.id.btnPayNow))
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            // The channel is fixed to PayChannel.WX, because no view here lets the user pick
            // another channel.
            R.id.btnPayNow -> viewCallback.onPayNow(PayChannel.WX)
        }
    }

    /**
     * Divides the raw amount by 100 before showing it. For example, 12345 shows 123.45 and is
     * animated because it is above 1000, while 500 shows 5.0 and is set directly because it is
     * 1000 or less.
     */
    fun setAmount(amount: Long) {
        fun formatToReal(price: Long) = price / 100f
        if (amount > 1000) {
            containerView.findViewById<RiseNumberTextView>(R.id.atvAmount).animSetNumber(formatToReal(amount))
        } else {
            containerView.findViewById<RiseNumberTextView>(R.id.atvAmount).setNumber(formatToReal(amount))
        }
    }
}
