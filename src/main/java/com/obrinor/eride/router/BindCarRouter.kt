/*
 * Router that opens the first bind-car step page through Navigator.
 */
package com.obrinor.eride.router

import android.content.Context

import com.kelin.router.HomeTab
import com.kelin.router.Router
import com.obrinor.eride.Navigator
import com.obrinor.eride.ui.main.Tabs

/**
 * The host tab defaults to Tabs.ME, but callers may pass another.
 */
class BindCarRouter(private val hostTab: HomeTab = Tabs.ME) : Router {

    override fun jump(context: Context) {
        Navigator.jumpToBindCarStep1Page(context)
    }

    override fun provideDefHostTab(): HomeTab = hostTab

}
