/*
 * Router that opens the personal labels page, forwarding whether a skip option is shown, and
 * reports the ME tab as its default host tab.
 */
package com.obrinor.eride.router

import android.content.Context
import com.kelin.router.HomeTab
import com.kelin.router.Router
import com.obrinor.eride.Navigator
import com.obrinor.eride.ui.main.Tabs

class PersonalLabelsRouter(private val showSkip : Boolean) : Router {
    override fun jump(context: Context) {
        Navigator.jumpToPersonalLabelsPage(context, showSkip)
    }

    override fun provideDefHostTab(): HomeTab {
        return Tabs.ME
    }
}
