/*
 * Router that opens a publisher's home page for the given id, with UGC as its default host tab.
 */
package com.obrinor.eride.router

import android.content.Context
import com.kelin.router.Router
import com.obrinor.eride.Navigator
import com.obrinor.eride.ui.main.Tabs
import com.kelin.uikit.host.HostTab

/**
 * As a data class, routers with equal publisherId compare equal.
 */
data class PublisherHomePageRouter(val publisherId : Long) : Router {
    override fun jump(context: Context) {
        Navigator.jumpToPublisherHomePage(context, publisherId)
    }

    override fun provideDefHostTab(): HostTab {
        return Tabs.UGC
    }
}
