package com.obrinor.eride.router

import com.obrinor.eride.Navigator
import com.obrinor.eride.jumpToMessageListPageByGroup
import com.obrinor.eride.domain.typemodel.MessageType
import com.obrinor.eride.ui.main.Tabs
import com.obrinor.eride.ui.main.toRouter

fun Routers.MessageListRouter(type: MessageType) = toRouter(Tabs.MSG) {
    Navigator.jumpToMessageListPageByGroup(it, type)
}
