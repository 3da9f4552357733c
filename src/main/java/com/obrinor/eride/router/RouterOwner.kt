/*
 * Wraps one fixed router so it can be registered as a path factory, ignoring all arguments.
 */
package com.obrinor.eride.router

import com.kelin.router.Router

class RouterOwner(private val router: Router): PathRouterFactory {
     override fun create(args: Map<String, Any?>?): Router? {
        return router
    }
}
