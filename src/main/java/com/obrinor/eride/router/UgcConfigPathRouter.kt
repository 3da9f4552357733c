/*
 * Builds a router for the UGC config page from a Long "id", returning null if the id is missing or
 * does not convert.
 */
package com.obrinor.eride.router

import com.kelin.router.Router
import com.kelin.router.RouterFactory
import com.kelin.router.create
import com.obrinor.eride.Navigator
import com.obrinor.eride.jumpToUgcConfigPagePage
import com.obrinor.eride.domain.anyToLong
import com.obrinor.eride.domain.anyToString

class UgcConfigPathRouter : PathRouterFactory {
    override fun create(args: Map<String, Any?>?): Router? {
        val configId = args?.get("id")?.anyToLong() ?: return null
        // "name" is read only when the router runs and may be null; args is non-null here because
        // of the early return above.
        return RouterFactory.create { context ->
            Navigator.jumpToUgcConfigPagePage(
                context,
                configId, args.get("name").anyToString()
            )
        }
    }
}
