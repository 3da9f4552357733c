/*
 * Receives the category chosen in MyOrdersDelegate and opens the matching order-list page.
 * Shopping, Virtual and CarLease all go to the same generic list page, which is told apart by a
 * page config object and the category's enum name. Battery has its own dedicated list page.
 */
package com.obrinor.eride.ui.me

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
class MyOrdersFragment : BaseFragmentPresenter<MyOrdersDelegate, MyOrdersDelegate.Callback>() {

    /**
     * Lazily creates the callback that the delegate invokes when an order entry is tapped.
     */
    override val viewCallback: MyOrdersDelegate.Callback by lazy {
        MyOrdersDelegateCallback()
    }

    private inner class MyOrdersDelegateCallback : BaseDelegateCallbackImpl(), MyOrdersDelegate.Callback {
        override fun onGotoOrderList(category: OrderCategory) {
            when (category) {
                // Passes the constant's name, for example "Shopping", together with the config for
                // commodity orders.
                OrderCategory.Shopping -> Navigator.jumpToOrderListPage(
                    requireActivity(),
                    category.name,
                    CommodityOrderListPageConfig()
                )
                // Battery orders take only the activity, with no category name or page config.
                OrderCategory.Battery -> Navigator.jumpToReplaceBatteryOrderListPage(
                    requireActivity()
                )
                OrderCategory.Virtual -> Navigator.jumpToOrderListPage(
                    requireActivity(),
                    category.name,
                    VirtualOrderListPageConfig()
                )
                // CarLease uses the generic list page with the car-lease config, and its name
                // passes as "CarLease".
                OrderCategory.CarLease -> Navigator.jumpToOrderListPage(
                    requireActivity(),
                    category.name,
                    CarLeaseOrderListPageConfig()
                )
            }
        }
    }
}
