/*
 * Router that opens the settings page and reports the ME tab as its default host tab.
 */
package com.obrinor.eride.router

import android.content.Context
import com.kelin.router.Router
import com.obrinor.eride.Navigator
import com.obrinor.eride.ui.main.Tabs
import com.kelin.uikit.host.HostTab

class SettingsRouter : Router {
    override fun jump(context: Context) {
        Navigator.jumpToSettingsPage(context)
    }

    override fun provideDefHostTab(): HostTab {
        return Tabs.ME
    }
}
