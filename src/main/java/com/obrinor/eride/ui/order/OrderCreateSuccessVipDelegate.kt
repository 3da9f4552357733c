/*
 * Delegate for the membership purchase-success screen. It uses no page state flags and forwards
 * the check-order button's click to the presenter's Callback.onCheckOrder.
 */
package com.obrinor.eride.ui.order

import android.os.Bundle
import android.view.View
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.databinding.FragmentOrderCreateSuccessVipBinding

class OrderCreateSuccessVipDelegate : BaseViewDelegate<OrderCreateSuccessVipDelegate.Callback, FragmentOrderCreateSuccessVipBinding>() {
    // 不使用任何页面状态
    override val pageStateFlags: Int = 0

    override fun bindView(viewPresenter: ViewPresenter<Callback>, savedInstanceState: Bundle?) {
        super.bindView(viewPresenter, savedInstanceState)
        // Registering the button here is what routes its clicks into onViewClick.
        bindClickEvent(vb.btnCheckOrder)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.btnCheckOrder -> viewCallback.onCheckOrder()
        }
    }

    interface Callback : BaseViewDelegateCallback {
        fun onCheckOrder()
    }
}
