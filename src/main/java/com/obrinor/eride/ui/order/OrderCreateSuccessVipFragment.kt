/*
 * Presenter for the membership purchase-success screen. Both the back press and the check-order
 * button close this activity and also the activity hosting PayForSmartServiceFragment, so the user
 * does not return to the payment screen. The back press returns true to consume the event.
 */
package com.obrinor.eride.ui.order

import android.os.Bundle
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.ui.car.PayForSmartServiceFragment

// 会员购买成功提示界面
class OrderCreateSuccessVipFragment : BaseFragmentPresenter<OrderCreateSuccessVipDelegate, OrderCreateSuccessVipDelegate.Callback>() {

    /**
     * Lazy, so the inner callback is created only when it is first requested.
     */
    override val viewCallback: OrderCreateSuccessVipDelegate.Callback by lazy { OrderCreateSuccessVipDelegateCallback() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolbarLine()
    }

    override fun onInterceptBackPressed(): Boolean {
        finishActivity()
        // 关闭智能服务支付界面
        AppModule.finishActivityByFragment(PayForSmartServiceFragment::class.java)
        return true
    }

    private inner class OrderCreateSuccessVipDelegateCallback : OrderCreateSuccessVipDelegate.Callback {

        override fun finish() {
            super.finish()
        }

        override fun onCheckOrder() {
            // 关闭当前Activity
            finishActivity()
            // 关闭智能服务支付界面
            AppModule.finishActivityByFragment(PayForSmartServiceFragment::class.java)
        }
    }
}
