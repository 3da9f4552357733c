/*
 * Router that opens the coupon list page through Navigator and reports Tabs.ME as its default host
 * tab.
 */
package com.obrinor.eride.router

import android.content.Context

import com.kelin.router.Router
import com.obrinor.eride.Navigator
import com.obrinor.eride.ui.main.Tabs
import com.kelin.uikit.host.HostTab

class CouponListRouter : Router {
    override fun jump(context: Context) {
        Navigator.jumpToCouponListPage(context)
    }

    override fun provideDefHostTab(): HostTab = Tabs.ME
}
