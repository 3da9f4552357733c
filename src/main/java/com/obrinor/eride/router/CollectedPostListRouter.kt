/*
 * Router that opens the shared post list page for a given PostListType, reporting Tabs.ME as its
 * default host tab.
 */
package com.obrinor.eride.router

import android.content.Context

import com.kelin.router.Router
import com.obrinor.eride.Navigator
import com.obrinor.eride.modeltype.PostListType
import com.obrinor.eride.ui.main.Tabs
import com.kelin.uikit.host.HostTab

class CollectedPostListRouter(private val pageType: PostListType) : Router {
    override fun jump(context: Context) {
        // pageType is forwarded unchanged.
        Navigator.jumpToCommonPostListPage(context, pageType)
    }

    override fun provideDefHostTab(): HostTab = Tabs.ME
}
