/*
 * The app's account detector for the UI kit: pages and actions that need an account ask it first.
 * With no signed-in user it opens the login page and keeps the route the caller returns, so the
 * app goes on to it after login; an account is usable unless it is the experience mode's.
 */
package com.obrinor.eride.core

import android.content.Context
import com.kelin.router.Router
import com.kelin.uikit.common.AccountDetector
import com.kelin.uikit.common.setRouter
import com.obrinor.eride.Navigator
import com.obrinor.eride.user.UserManager

internal object AppAccountDetector : AccountDetector {

    override fun afterLogin(context: Context, result: (Boolean) -> Any?) {
        if (UserManager.instance.hasUser) result(true) else toLogin(context, result(false))
    }

    override fun afterAvailable(context: Context, result: (Boolean, Boolean) -> Any?) {
        if (UserManager.instance.hasUser) result(true, !AppModule.isExperienceMode) else toLogin(context, result(false, false))
    }

    private fun toLogin(context: Context, next: Any?) {
        Navigator.jumpToAuthSMS(context)
        Router.setRouter(next)
    }
}
