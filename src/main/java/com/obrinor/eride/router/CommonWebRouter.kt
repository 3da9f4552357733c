/*
 * Router that hands every constructor argument except the host tab straight to
 * Navigator.jumpToCommonWeb.
 */
package com.obrinor.eride.router

import android.content.Context

import com.kelin.router.HomeTab
import com.kelin.router.Router
import com.obrinor.eride.Navigator

/**
 * Only url and defHostTab are required. Name and content default to empty, cookie to null, and
 * byBrowser and noTitleBar to false.
 */
class CommonWebRouter(private val url: String, private val defHostTab: HomeTab, private val name: String = "",
                                                private val content: String = "", private val cookie: String? = null,
                                                private val byBrowser: Boolean = false, private val noTitleBar: Boolean = false) : Router {
    override fun jump(context: Context) {
        Navigator.jumpToCommonWeb(context, url, name, content, cookie, byBrowser, noTitleBar)
    }

    override fun provideDefHostTab(): HomeTab = defHostTab
}
