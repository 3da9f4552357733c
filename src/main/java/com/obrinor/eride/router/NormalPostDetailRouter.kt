/*
 * Router that opens a post detail page, passing forComment through, with Tabs.UGC as the default
 * host tab.
 */
package com.obrinor.eride.router

import android.content.Context

import com.kelin.router.Router
import com.obrinor.eride.Navigator
import com.obrinor.eride.ui.main.Tabs
import com.kelin.uikit.host.HostTab

/**
 * As a data class, routers with equal postId and forComment compare equal.
 */
data class NormalPostDetailRouter(val postId: Long, val forComment: Boolean) : Router {

    override fun jump(context: Context) {
        Navigator.jumpToNormalPostDetailPage(context, postId, forComment)
    }

    override fun provideDefHostTab(): HostTab = Tabs.UGC

}
