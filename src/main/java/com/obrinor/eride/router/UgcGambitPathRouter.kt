/*
 * Builds a router that opens the post list for a topic. "id" is taken with toString, so any
 * non-null value is accepted, and a missing "name" becomes an empty string.
 */
package com.obrinor.eride.router

import com.kelin.router.Router
import com.kelin.router.RouterFactory
import com.kelin.router.create
import com.obrinor.eride.Navigator
import com.obrinor.eride.jumpToPostListByGambit

class UgcGambitPathRouter : PathRouterFactory {
    override fun create(args: Map<String, Any?>?): Router? {
        val topicId = args?.get("id")?.toString() ?: return null
        return RouterFactory.create { context -> Navigator.jumpToPostListByGambit(context, topicId, args["name"]?.toString() ?: "")}
    }
}
