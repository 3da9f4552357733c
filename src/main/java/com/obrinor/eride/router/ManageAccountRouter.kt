/*
 * Router that opens the account management page through Navigator, reporting Tabs.ME as its
 * default host tab.
 */
package com.obrinor.eride.router

import android.content.Context

import com.kelin.router.Router
import com.obrinor.eride.Navigator
import com.obrinor.eride.ui.main.Tabs
import com.kelin.uikit.host.HostTab

class ManageAccountRouter : Router {
    override fun jump(context: Context) {
        Navigator.jumpToManageAccountPage(context)
    }

    override fun provideDefHostTab(): HostTab = Tabs.ME
}
