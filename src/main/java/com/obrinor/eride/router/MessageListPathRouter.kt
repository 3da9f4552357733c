/*
 * Builds a router to the message list and never returns null.
 */
package com.obrinor.eride.router

import com.kelin.router.Router
import com.obrinor.eride.domain.anyToInt
import com.obrinor.eride.domain.typemodel.MessageType

class MessageListPathRouter : PathRouterFactory {

    override fun create(args: Map<String, Any?>?): Router? {
        // type wins over code; a present but unknown type does not fall back to code, it goes
        // straight to CAR.
        val type = args?.get("type").anyToInt()
            ?: args?.get("code").anyToInt()

        return Routers.MessageListRouter(
            type?.let { code -> MessageType.values().find { it.index == code } } ?: MessageType.CAR
        )
    }
}
