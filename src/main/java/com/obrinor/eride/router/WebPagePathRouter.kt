/*
 * Turns path arguments into a web page router, wrapped in a re-login router when the arguments ask
 * for it.
 */
package com.obrinor.eride.router

import com.kelin.router.Router
import com.kelin.uikit.common.StatusBarMode
import com.obrinor.eride.domain.anyToBoolean
import com.obrinor.eride.domain.anyToString
import com.obrinor.eride.domain.urlQuery
import com.obrinor.eride.user.UserManager

class WebPagePathRouter : PathRouterFactory {

    override fun create(args: Map<String, Any?>?): Router? {
        if (args == null) return null
        val url = args["url"].anyToString()
        // Only urls starting with "http", https included, are accepted; a blank url or any other
        // scheme gives null.
        if (url.isNullOrBlank() || !url.startsWith("http")) return null
        // The url's query parameters are merged over args, and on a duplicate key the url's value
        // wins because the right side of Map plus overrides the left.
        val argsMix = args + url.urlQuery
        val lightStatusBar = argsMix["lightStatusBar"]?.anyToBoolean()
        // The title bar is hidden unless hasTitleBar converts to true, so a missing flag hides it;
        // statusBarMode stays null when lightStatusBar is absent.
        val router = Routers.CommonWebRouter(
            url,
            Router.currentHostTab,
            noTitleBar = argsMix["hasTitleBar"].anyToBoolean() != true,
            statusBarMode = lightStatusBar?.run { if (this) StatusBarMode.Light else StatusBarMode.Dark }
        )
        // Pages that require login go through re-login first when no user is signed in.
        return if (argsMix["checkAuth"].anyToBoolean() == true && !UserManager.instance.hasUser) {
            Routers.ReLoginRouter(router = router)
        } else router
    }
}
