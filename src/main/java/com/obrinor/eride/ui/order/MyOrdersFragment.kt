/*
 * Hosts the my-orders screen, which requires a signed-in account. When the view asks for an order
 * category, its callback opens the order list page for that category.
 */
package com.obrinor.eride.ui.order

import com.kelin.uikit.common.AccountRequire
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.obrinor.eride.Navigator
import com.obrinor.eride.decoupler.CarLeaseOrderListPageConfig
import com.obrinor.eride.decoupler.CommodityOrderListPageConfig
import com.obrinor.eride.decoupler.VirtualOrderListPageConfig
import com.obrinor.eride.domain.argument.OrderCategory
import com.obrinor.eride.jumpToOrderListPage
import com.obrinor.eride.jumpToReplaceBatteryOrderListPage

@AccountRequire
class MyOrdersFragment: BaseFragmentPresenter<MyOrdersDelegate, MyOrdersDelegate.Callback>() {
    /**
     * Created on first use, so getViewCallback returns the same instance every time.
     */
    override val viewCallback: MyOrdersDelegate.Callback by lazy { MyOrdersDelegateCallback() }

    override fun getViewCallback(): MyOrdersDelegate.Callback {
        return viewCallback
    }

    private inner class MyOrdersDelegateCallback : BaseDelegateCallbackImpl(), MyOrdersDelegate.Callback {
        override fun onGotoOrderList(category: OrderCategory) {
            when (category) {
                OrderCategory.Battery -> Navigator.jumpToReplaceBatteryOrderListPage(requireActivity())
                OrderCategory.Shopping -> Navigator.jumpToOrderListPage(requireActivity(), category.name, CommodityOrderListPageConfig())
                OrderCategory.Virtual -> Navigator.jumpToOrderListPage(requireActivity(), category.name, VirtualOrderListPageConfig())
                OrderCategory.CarLease -> Navigator.jumpToOrderListPage(requireActivity(), category.name, CarLeaseOrderListPageConfig())
            }
        }
    }
}
