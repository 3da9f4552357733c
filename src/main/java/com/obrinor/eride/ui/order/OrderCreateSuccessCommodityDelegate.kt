/*
 * Renders the order-success page for a commodity, with a continue-buy button and a check-order
 * button. The first button's label is chosen from the callback's hasShareableProduct, and both
 * clicks are forwarded to the Callback.
 */
package com.obrinor.eride.ui.order

import android.os.Bundle
import android.view.View

import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.databinding.FragmentOrderCreateSuccessCommodityBinding

class OrderCreateSuccessCommodityDelegate :
    BaseViewDelegate<OrderCreateSuccessCommodityDelegate.Callback, FragmentOrderCreateSuccessCommodityBinding>() {

    override val pageStateFlags: Int = 0

    override fun bindView(
        viewPresenter: ViewPresenter<Callback>,
        savedInstanceState: Bundle?
    ) {
        super.bindView(viewPresenter, savedInstanceState)
        // hasShareableProduct is read once at bind time, so a later change does not relabel the
        // button. The button is always made visible here, whichever label it gets.
        vb.btnContinueBuy.apply {
            setText(
                if (viewCallback.hasShareableProduct)
                    R.string.share_product
                else
                    R.string.continue_buy
            )
            visibility = View.VISIBLE
        }
        bindClickEvent(vb.btnContinueBuy, vb.btnCheckOrder)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        // Clicks from views with other ids fall through without any action.
        when (v.id) {
            R.id.btnContinueBuy -> viewCallback.onContinueBuy()
            R.id.btnCheckOrder -> viewCallback.onCheckOrder()
        }
    }

    interface Callback : BaseViewDelegateCallback {
        val hasShareableProduct: Boolean
        fun onContinueBuy()
        fun onCheckOrder()
    }
}
