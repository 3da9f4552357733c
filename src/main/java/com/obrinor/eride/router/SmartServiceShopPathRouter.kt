/*
 * Converts the "id" argument with anyToLong and hands the result, even when null, to
 * Routers.SmartServiceShop.
 */
package com.obrinor.eride.router

import com.kelin.router.Router
import com.obrinor.eride.domain.anyToLong

class SmartServiceShopPathRouter : PathRouterFactory {

    override fun create(args: Map<String, Any?>?): Router? {
        val shopId = args?.get("id").anyToLong()
        return Routers.SmartServiceShop(shopId)
    }
}
