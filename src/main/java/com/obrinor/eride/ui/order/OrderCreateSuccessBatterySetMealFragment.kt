/*
 * Presenter for the battery set-meal order-success page. Both the back press and the check-order
 * action close this activity and ask AppModule to finish the activity hosting
 * BuyBatterySetMealFragment, so neither path returns to that purchase page.
 */
package com.obrinor.eride.ui.order

import android.os.Bundle

import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.ui.battery.BuyBatterySetMealFragment

class OrderCreateSuccessBatterySetMealFragment :
    BaseFragmentPresenter<OrderCreateSuccessBatterySetMealDelegate, OrderCreateSuccessBatterySetMealDelegate.Callback>() {
    override val viewCallback: OrderCreateSuccessBatterySetMealDelegate.Callback by lazy {
        OrderCreateSuccessBatterySetMealDelegateCallback()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolbarLine()
    }

    /**
     * Returning true marks the back press as consumed, so default back handling does not run on
     * top of the two finishes.
     */
    override fun onInterceptBackPressed(): Boolean {
        finishActivity()
        AppModule.finishActivityByFragment(BuyBatterySetMealFragment::class.java)
        return true
    }

    private inner class OrderCreateSuccessBatterySetMealDelegateCallback :
        OrderCreateSuccessBatterySetMealDelegate.Callback {
        override fun onCheckOrder() {
            finishActivity()
            AppModule.finishActivityByFragment(BuyBatterySetMealFragment::class.java)
        }
    }
}
