/*
 * Registers page names with PathRouter at app startup through Jetpack App Startup, so that a name
 * such as "Home" or "TrackDetail" can later be resolved to a router. Most names map to dedicated
 * PathRouter classes. A few wrap a ready-built Router in RouterOwner. The dependencies list makes
 * App Startup run FlavorInitializer before this create.
 */
package com.obrinor.eride

import android.app.Activity
import android.content.Context
import androidx.startup.Initializer
import com.kelin.router.Router
import com.kelin.router.RouterFactory
import com.kelin.router.create
import com.obrinor.eride.R
import com.obrinor.eride.router.FeedbackDetailPathRouter
import com.obrinor.eride.router.HomePathRouter
import com.obrinor.eride.router.PathRouter
import com.obrinor.eride.router.RouterOwner
import com.obrinor.eride.router.Routers
import com.obrinor.eride.router.SmartServiceCenterPathRouter
import com.obrinor.eride.router.SmartServiceShopPathRouter
import com.obrinor.eride.router.SystemCheckerPathRouter
import com.obrinor.eride.router.TrackDetailPathRouter
import com.obrinor.eride.router.WebPagePathRouter
import com.obrinor.eride.ui.main.Tabs

class MainInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // On a device this provider runs before App.onCreate (AppModule.init): the default tab is set here first.
        Router.init(context, Tabs.PAI)
        PathRouter.register("Home", HomePathRouter())
        PathRouter.register("SystemChecker", SystemCheckerPathRouter())
        PathRouter.register("WebPage", WebPagePathRouter())
        PathRouter.register("SmartServiceCenter", SmartServiceCenterPathRouter())
        PathRouter.register("SmartServiceShop", SmartServiceShopPathRouter())
        PathRouter.register("FeedbackDetail", FeedbackDetailPathRouter())
        // Router.currentHostTab is read once, when create runs, and BindCarRouter is built from
        // that value then, not each time the entry is used.
        PathRouter.register("BindCar", RouterOwner(Routers.BindCarRouter(Router.currentHostTab)))
        // StoreList and HelpCenter both open under the ME tab, built through RouterFactory.create
        // with a jump lambda.
        PathRouter.register("StoreList", RouterOwner(RouterFactory.create(Tabs.ME) { Navigator.jumpToStoreListPage(it as Activity, R.string.service_network_station) }))
        PathRouter.register("HelpCenter", RouterOwner(RouterFactory.create(Tabs.ME) { Navigator.jumpToHelperCenterPage(it) }))
        PathRouter.register("TrackDetail", TrackDetailPathRouter())
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // FlavorInitializer is declared here, so it is initialized before any of these
        // registrations.
        return listOf(FlavorInitializer::class.java)
    }
}
