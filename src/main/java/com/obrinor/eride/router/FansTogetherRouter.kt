/*
 * Router that opens the FansTogether page for the given FansTogetherType, defaulting to the
 * Tabs.ME host tab.
 */
package com.obrinor.eride.router

import android.content.Context

import com.kelin.router.Router
import com.obrinor.eride.Navigator
import com.obrinor.eride.domain.typemodel.FansTogetherType
import com.obrinor.eride.ui.main.Tabs
import com.kelin.uikit.host.HostTab

/**
 * publisherId is nullable and is forwarded unchanged along with type.
 */
class FansTogetherRouter(private val type: FansTogetherType, private val publisherId: Long?) : Router {
    override fun jump(context: Context) {
        Navigator.jumpToFansTogetherPage(context, type, publisherId)
    }

    override fun provideDefHostTab(): HostTab = Tabs.ME
}
