/*
 * Router that sends the user to SMS authentication, handing on an optional follow-up router, and
 * reports a host tab that defaults to PAI.
 */
package com.obrinor.eride.router

import android.content.Context
import com.kelin.router.HomeTab
import com.kelin.router.Router
import com.obrinor.eride.Navigator
import com.obrinor.eride.ui.main.Tabs

class ReLoginRouter(
    private val hostTab: HomeTab = Tabs.PAI,
    private val router: Router? = null
) : Router {
    override fun jump(context: Context) {
        Navigator.jumpToAuthSMS(context, router)
    }

    override fun provideDefHostTab(): HomeTab {
        return hostTab
    }
}
