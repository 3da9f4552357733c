/*
 * Turns a tab argument into a router to the main screen on that tab.
 */
package com.obrinor.eride.router

import com.kelin.router.HomeTab
import com.kelin.router.Router
import com.obrinor.eride.domain.anyToInt
import com.obrinor.eride.ui.main.Tabs

class HomePathRouter : PathRouterFactory {

    override fun create(args: Map<String, Any?>?): Router? {
        // Both the int conversion and Tabs.idOf can fail, and either failure yields null.
        return args?.get("tab").anyToInt()?.let { tabId ->
            Tabs.idOf(tabId)?.let { tab ->
                Routers.HomeRouter(tab as HomeTab)
            }
        }
    }
}
