/*
 * Returns null when "id" is missing or anyToString yields null; otherwise builds a router, with no
 * tab given, that opens the track detail page for that id.
 */
package com.obrinor.eride.router

import com.kelin.router.Router
import com.kelin.router.RouterFactory
import com.kelin.router.create
import com.obrinor.eride.Navigator
import com.obrinor.eride.domain.anyToString

class TrackDetailPathRouter : PathRouterFactory {
    override fun create(args: Map<String, Any?>?): Router? {
        val trackId = args?.get("id").anyToString() ?: return null
        return RouterFactory.create { context -> Navigator.jumpToTrackDetailPage(context, trackId) }
    }
}
