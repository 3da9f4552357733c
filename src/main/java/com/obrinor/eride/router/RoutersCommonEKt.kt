/*
 * Builds a router on the message tab that opens the message list for a MessageType, using the
 * group-based Navigator jump imported under a type-based alias.
 */
package com.obrinor.eride.router

import com.obrinor.eride.Navigator
import com.obrinor.eride.jumpToMessageListPageByGroup as jumpToMessageListPageByType
import com.obrinor.eride.domain.typemodel.MessageType
import com.obrinor.eride.ui.main.Tabs
import com.obrinor.eride.ui.main.toRouter

fun Routers.MessageListRouter(type: MessageType) = toRouter(Tabs.MSG) {
    Navigator.jumpToMessageListPageByType(it, type)
}
