/*
 * Builds a lease order detail router from the id argument, or null when the id is missing or not
 * convertible.
 */
package com.obrinor.eride.router

import com.kelin.router.Router
import com.obrinor.eride.domain.anyToLong

class LeaseOrderDetailPathRouter : PathRouterFactory {

    override fun create(args: Map<String, Any?>?): Router? {
        return args?.get("id")?.anyToLong()?.let { id ->
            Routers.LeaseOrderDetailRouter(id)
        }
    }
}
