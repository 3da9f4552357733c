/*
 * Router that opens the user profile editor page and reports the ME tab as its default host tab.
 */
package com.obrinor.eride.router

import android.content.Context
import com.kelin.router.Router
import com.obrinor.eride.Navigator
import com.obrinor.eride.ui.main.Tabs
import com.kelin.uikit.host.HostTab

class ProfileEditorRouter : Router{
    override fun jump(context: Context) {
        Navigator.jumpToUserProfileEditorPage(context)
    }

    override fun provideDefHostTab(): HostTab {
        return Tabs.ME
    }
}
