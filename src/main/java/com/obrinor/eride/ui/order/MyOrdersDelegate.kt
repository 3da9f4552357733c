/*
 * The entry view for four order categories. Binding registers click handling on four text views,
 * and each click is mapped by view id to an OrderCategory and passed to the presenter through
 * onGotoOrderList.
 */
package com.obrinor.eride.ui.order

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
        // Only views registered here reach onViewClick, so a new category needs both a view here
        // and a branch below.
        bindClickEvent(vb.tvOrderShopping, vb.tvOrderBattery, vb.tvOrderVirtual, vb.tvOrderLease)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        // Ids other than these four get only the base class handling.
        when (v.id) {
            R.id.tvOrderShopping -> viewCallback.onGotoOrderList(OrderCategory.Shopping)
            R.id.tvOrderBattery -> viewCallback.onGotoOrderList(OrderCategory.Battery)
            R.id.tvOrderVirtual -> viewCallback.onGotoOrderList(OrderCategory.Virtual)
            R.id.tvOrderLease -> viewCallback.onGotoOrderList(OrderCategory.CarLease)
        }
    }

}
