/*
 * Router that opens the my-activities page through Navigator, reporting Tabs.ME as its default
 * host tab.
 */
package com.obrinor.eride.router

import android.content.Context

import com.kelin.router.HomeTab
import com.kelin.router.Router
import com.obrinor.eride.Navigator
import com.obrinor.eride.ui.main.Tabs

class MyActivitiesRouter : Router {
    override fun jump(context: Context) {
        Navigator.jumpToMyActivitiesPage(context)
    }

    override fun provideDefHostTab(): HomeTab = Tabs.ME
}
