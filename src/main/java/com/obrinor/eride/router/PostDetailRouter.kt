/*
 * Router that opens the detail page of a post, choosing the page by post type, and reports the UGC
 * tab as its default host tab.
 */
package com.obrinor.eride.router

import android.content.Context
import com.kelin.router.Router
import com.obrinor.eride.Navigator
import com.obrinor.eride.domain.typemodel.PostType
import com.obrinor.eride.ui.main.Tabs
import com.kelin.uikit.host.HostTab

class PostDetailRouter(
    private val type : PostType,
    private val postId : Long) : Router {
    override fun jump(context: Context) {
        // Only NEWS and NORMAL navigate, so jump does nothing for any other PostType.
        when(type){
            PostType.NEWS -> Navigator.jumpToNewsPostDetailPage(context, postId)
            PostType.NORMAL -> Navigator.jumpToNormalPostDetailPage(context, postId)
            else -> {}
        }
    }

    override fun provideDefHostTab(): HostTab {
        return Tabs.UGC
    }
}
