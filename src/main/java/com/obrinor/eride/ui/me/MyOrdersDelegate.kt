/*
 * Turns taps on the four entries of the my-orders screen into onGotoOrderList calls, each with its
 * matching OrderCategory. bindView registers the entries for clicks, and onViewClick maps the
 * tapped view's id to a category for the presenter's Callback.
 */
package com.obrinor.eride.ui.me

import android.os.Bundle
import android.view.View
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.databinding.FragmentMyOrdersBinding
import com.obrinor.eride.domain.argument.OrderCategory

class MyOrdersDelegate : BaseViewDelegate<MyOrdersDelegate.Callback, FragmentMyOrdersBinding>() {

    interface Callback : BaseViewDelegateCallback {
        fun onGotoOrderList(category: OrderCategory)
    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>, savedInstanceState: Bundle?) {
        super.bindView(viewPresenter, savedInstanceState)
        // Only these four views are registered here, so they are the only ids onViewClick maps to
        // a category.
        bindClickEvent(vb.tvOrderShopping, vb.tvOrderBattery, vb.tvOrderVirtual, vb.tvOrderLease)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        // The when has no else branch, so a click on any other registered id only reaches the
        // superclass handler.
        when (v.id) {
            R.id.tvOrderShopping -> viewCallback.onGotoOrderList(OrderCategory.Shopping)
            R.id.tvOrderBattery -> viewCallback.onGotoOrderList(OrderCategory.Battery)
            R.id.tvOrderVirtual -> viewCallback.onGotoOrderList(OrderCategory.Virtual)
            R.id.tvOrderLease -> viewCallback.onGotoOrderList(OrderCategory.CarLease)
        }
    }

}
