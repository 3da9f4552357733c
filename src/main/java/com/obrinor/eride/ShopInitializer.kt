/*
 * Registers shop page names with PathRouter at startup, so that scheme links can reach the
 * commodity list and detail pages, orders, coupons and test drive. MyOrders and MyCoupons wrap
 * Router values, built once during create, in RouterOwner. The other names use dedicated
 * PathRouter classes. The initializer declares no dependencies.
 */
package com.obrinor.eride

import android.content.Context
import androidx.startup.Initializer
import com.obrinor.eride.router.CommodityDetailPathRouter
import com.obrinor.eride.router.CommodityListPathRouter
import com.obrinor.eride.router.CouponListRouter
import com.obrinor.eride.router.PathRouter
import com.obrinor.eride.router.RouterOwner
import com.obrinor.eride.router.Routers
import com.obrinor.eride.router.TestDrivePathRouter

class ShopInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        PathRouter.register("CommodityList", CommodityListPathRouter())
        PathRouter.register("CommodityDetail", CommodityDetailPathRouter())
        PathRouter.register("MyOrders", RouterOwner(Routers.MyOrdersRouter()))
        PathRouter.register("MyCoupons", RouterOwner(Routers.CouponListRouter()))
        PathRouter.register("TestDrive", TestDrivePathRouter())
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
