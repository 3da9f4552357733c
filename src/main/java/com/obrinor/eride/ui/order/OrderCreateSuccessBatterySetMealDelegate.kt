/*
 * Renders the order-success page for a battery set meal, where the only action is the check-order
 * button. Clicks on it are forwarded to the presenter's Callback.
 */
package com.obrinor.eride.ui.order

import android.os.Bundle
import android.view.View

import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.databinding.FragmentOrderCreateSuccessBatterySetMealBinding

class OrderCreateSuccessBatterySetMealDelegate :
    BaseViewDelegate<OrderCreateSuccessBatterySetMealDelegate.Callback, FragmentOrderCreateSuccessBatterySetMealBinding>() {

    override val pageStateFlags: Int = 0

    override fun bindView(
        viewPresenter: ViewPresenter<Callback>,
        savedInstanceState: Bundle?
    ) {
        super.bindView(viewPresenter, savedInstanceState)
        // Registering the button is what routes its clicks to onViewClick.
        bindClickEvent(vb.btnCheckOrder)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        // Ids other than btnCheckOrder are ignored after the base handling.
        if (v.id == R.id.btnCheckOrder) {
            viewCallback.onCheckOrder()
        }
    }

    interface Callback : BaseViewDelegateCallback {
        fun onCheckOrder()
    }
}
