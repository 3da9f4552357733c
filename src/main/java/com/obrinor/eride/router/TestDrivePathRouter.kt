/*
 * Always returns a test-drive router: its host is Router.currentHostTab at creation time, and the
 * product id read from "id" may be null.
 */
package com.obrinor.eride.router

import com.kelin.router.Router
import com.obrinor.eride.domain.anyToLong

class TestDrivePathRouter : PathRouterFactory {
    override fun create(args: Map<String, Any?>?): Router {
        return Routers.TestDriveApplyRouter(
            Router.currentHostTab,
            args?.get("id")?.anyToLong()
        )
    }
}
