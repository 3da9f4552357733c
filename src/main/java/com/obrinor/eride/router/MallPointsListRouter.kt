/*
 * Router that opens the points center page, passing signEnable through, with Tabs.ME as the
 * default host tab.
 */
package com.obrinor.eride.router

import android.content.Context

import com.kelin.router.HomeTab
import com.kelin.router.Router
import com.obrinor.eride.Navigator
import com.obrinor.eride.ui.main.Tabs

class MallPointsListRouter(private val signEnable: Boolean) : Router {
    override fun jump(context: Context) {
        Navigator.jumpToPointsCenterPage(context, signEnable)
    }

    override fun provideDefHostTab(): HomeTab = Tabs.ME
}
