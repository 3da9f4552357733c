/*
 * Collects factory functions and one class that build Router instances for app pages, each tied to
 * a host tab. Most wrap a Navigator jump through toRouter or RouterFactory.create with a tab.
 * ShortcutActionRouter instead checks login and smart-car ownership, and may hand a lock or unlock
 * request to a view model on the main screen rather than navigating.
 */
package com.obrinor.eride.router

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.kelin.router.HomeTab
import com.kelin.router.Router
import com.kelin.router.RouterFactory
import com.kelin.router.create
import com.kelin.uikit.accountDetector
import com.kelin.uikit.common.StatusBarMode
import com.obrinor.eride.Navigator
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.model.CarOperation
import com.obrinor.eride.model.ShortcutAction
import com.obrinor.eride.model.vm.CarOperationActionViewModel
import com.obrinor.eride.ui.main.MainActivity
import com.obrinor.eride.ui.main.Tabs
import com.obrinor.eride.ui.main.toRouter
import com.obrinor.eride.user.UserManager

object Routers {

    /**
     * Router for a lock or unlock shortcut; the action alone decides the car operation.
     */
    class ShortcutActionRouter(private val action: ShortcutAction): Router {

        private val carOperation: CarOperation
            get() = when (action) {
                ShortcutAction.CAR_LOCK -> CarOperation.LOCK
                ShortcutAction.CAR_UNLOCK -> CarOperation.UNLOCK
            }

        override fun jump(context: Context) {
            // The callback gets whether the user is logged in, and its value differs by branch:
            // this router, null, or Unit when the operation is applied in place.
            accountDetector.afterLogin(context) {
                if (it) {
                    // Users without smart cars make the callback yield null, with no jump or
                    // operation.
                    if (UserManager.instance.hasSmartCars) {
                        // When MainActivity is on top and the current tab is PAI, the operation is
                        // set on the view model from context's store instead of opening a page.
                        AppModule.stackTopActivity().let { activity ->
                            if (activity?.javaClass == MainActivity::class.java
                                && Router.currentHostTab == provideDefHostTab()) {
                                ViewModelProvider(context as ViewModelStoreOwner)
                                    .get(CarOperationActionViewModel::class.java)
                                    .setOperation(carOperation)
                                return@afterLogin Unit
                            }
                        }
                        // Otherwise the main screen is opened and the callback yields this router.
                        Navigator.jumpToMain(context)
                        this@ShortcutActionRouter
                    } else {
                        null
                    }
                } else {
                    // When not logged in, the callback yields this router.
                    this@ShortcutActionRouter
                }
            }
        }

        /**
         * PAI is also the tab compared against the current host tab in jump.
         */
        override fun provideDefHostTab(): HomeTab = Tabs.PAI
    }

    /**
     * Opens the auth page, passing router on to the jump.
     */
    fun ReLoginRouter(
        hostTab: HomeTab = Tabs.PAI,
        router: Router? = null,
    ): Router = hostTab.toRouter {
        Navigator.jumpToAuth(it, router)
    }

    /**
     * defHostTab defaults to the tab current when this function is called, not when the jump runs.
     */
    fun CommonWebRouter(
        url: String,
        defHostTab: HomeTab = Router.currentHostTab,
        name: String = "",
        content: String = "",
        cookie: String? = null,
        byBrowser: Boolean = false,
        noTitleBar: Boolean = false,
        statusBarMode: StatusBarMode? = null
    ): Router = defHostTab.toRouter {
        Navigator.jumpToCommonWeb(it, url, name, content, cookie, byBrowser, noTitleBar)
    }

    /**
     * Opens the smart service center for carId, hosted on PAI.
     */
    fun SmartServiceCenterRouter(carId: Long): Router = Tabs.PAI.toRouter {
        Navigator.jumpToSmartServiceCenterPageByCarId(it, carId)
    }

    /**
     * Opens the unregister applying page hosted on ME.
     */
    fun UnregisterApplyingRouter(): Router = Tabs.ME.toRouter { Navigator.jumpToUnregisterApplyingPage(it) }

    /**
     * 到“我的车辆”列表
     */
    fun MyCarsRouter(): Router = RouterFactory.create(Tabs.ME) { Navigator.jumpToMyCarsPage(it) }

    /**
     * 到主页tab参数指定的tab
     */
    fun HomeRouter(tab: HomeTab): Router = tab.toRouter { Navigator.jumpToMain(it, tab) }

    /**
     * 到绑定车辆的第一步
     */
    fun BindCarRouter(hostTab: HomeTab = Tabs.ME): Router = hostTab.toRouter { Navigator.jumpToBindCarStep1Page(it) }

    /**
     * carId may be null and is passed unchanged to the payment page jump.
     */
    fun SmartServiceShop(carId: Long?): Router = Tabs.PAI.toRouter { Navigator.jumpToSmartServiceCenterPageByCarId(it, carId ?: 0L) }

}
