/*
 * Builds a router from path arguments that opens either the commodity detail page or the car
 * options page for one numeric id.
 */
package com.obrinor.eride.router

import com.kelin.router.Router
import com.kelin.router.RouterFactory
import com.kelin.router.create
import com.obrinor.eride.Navigator
import com.obrinor.eride.domain.anyToBoolean
import com.obrinor.eride.domain.anyToLong
import com.obrinor.eride.jumpToCarOptionalPage
import com.obrinor.eride.jumpToCommodityDetailPage

class CommodityDetailPathRouter : PathRouterFactory {
    override fun create(args: Map<String, Any?>?): Router? {
        // If args or the id entry is absent, or anyToLong gives null, no router is made.
        val id = args?.get("id")?.anyToLong() ?: return null
        return RouterFactory.create {
            // Only an option entry that converts to true picks the options page; a missing or
            // false flag opens the detail page.
            if (args["option"]?.anyToBoolean() == true) {
                Navigator.jumpToCarOptionalPage(it, id)
            } else {
                Navigator.jumpToCommodityDetailPage(it, id)
            }
        }
    }
}
