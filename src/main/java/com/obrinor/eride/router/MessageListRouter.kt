/*
 * Router that opens a message list for one MessageType, defaulting to the Tabs.ME host tab.
 */
package com.obrinor.eride.router

import android.content.Context

import com.kelin.router.HomeTab
import com.kelin.router.Router
import com.obrinor.eride.Navigator
import com.obrinor.eride.jumpToMessageListPageByGroup as jumpToMessageListPageByType
import com.obrinor.eride.domain.typemodel.MessageType
import com.obrinor.eride.ui.main.Tabs

class MessageListRouter(private val type: MessageType) : Router {
    override fun jump(context: Context) {
        // Through the import alias, this calls jumpToMessageListPageByGroup.
        Navigator.jumpToMessageListPageByType(context, type)
    }

    override fun provideDefHostTab(): HomeTab = Tabs.ME
}
