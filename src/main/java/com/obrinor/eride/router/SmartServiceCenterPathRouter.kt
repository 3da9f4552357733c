/*
 * Maps path arguments to a router on the PAI tab that opens the smart service center for a car.
 * The car id comes from the key "ebickId"; if it is absent or anyToLong yields null, create
 * returns null and no router is built.
 */
package com.obrinor.eride.router

import com.kelin.router.Router
import com.kelin.router.RouterFactory
import com.kelin.router.create
import com.obrinor.eride.Navigator
import com.obrinor.eride.domain.anyToLong
import com.obrinor.eride.ui.main.Tabs

class SmartServiceCenterPathRouter : PathRouterFactory {
    override fun create(args: Map<String, Any?>?): Router? {
        val carId = args?.get("ebickId")?.anyToLong() ?: return null
        return RouterFactory.create(Tabs.PAI) { context ->
            Navigator.jumpToSmartServiceCenterPageByCarId(context, carId)
        }
    }
}
