/*
 * Builds a router that opens the commodity list for an id and a type taken from path arguments.
 */
package com.obrinor.eride.router

import com.kelin.router.Router
import com.kelin.router.RouterFactory
import com.kelin.router.create
import com.obrinor.eride.Navigator
import com.obrinor.eride.domain.anyToLong
import com.obrinor.eride.domain.anyToString
import com.obrinor.eride.jumpToCommodityListPage

class CommodityListPathRouter : PathRouterFactory {

    override fun create(args: Map<String, Any?>?): Router? {
        // Unlike the detail router, any non-null args map yields a router, even when id or type is
        // missing.
        return args?.let { params ->
            RouterFactory.create {
                val id = params["id"].anyToLong()
                val type = params["type"].anyToString()
                // If either value fails to convert, the jump does nothing instead of opening the
                // list.
                if (id != null && type != null) {
                    Navigator.jumpToCommodityListPage(it, id, type)
                }
            }
        }
    }
}
