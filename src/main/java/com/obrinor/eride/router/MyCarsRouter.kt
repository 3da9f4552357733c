/*
 * Router that opens the car selector page through Navigator, reporting Tabs.ME as its default host
 * tab.
 */
package com.obrinor.eride.router

import android.content.Context

import com.kelin.router.Router
import com.obrinor.eride.Navigator
import com.obrinor.eride.ui.main.Tabs
import com.kelin.uikit.host.HostTab

class MyCarsRouter : Router {
    override fun jump(context: Context) {
        Navigator.jumpToCarSelectorPage(context)
    }

    override fun provideDefHostTab(): HostTab = Tabs.ME
}
