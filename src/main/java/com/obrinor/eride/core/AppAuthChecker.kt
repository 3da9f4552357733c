/*
 * Supplies the map kit's auth hooks from the user session: check passes only when a user exists
 * and otherwise opens the SMS login page, while the token and the service/terminal id pair come
 * from the token manager and the current user.
 */
package com.obrinor.eride.core

import android.content.Context
import com.kelin.mapkit.model.AuthChecker
import com.kelin.router.Router
import com.obrinor.eride.Navigator
import com.obrinor.eride.domainimpl.token.AppTokenManager
import com.obrinor.eride.user.UserManager

internal class AppAuthChecker : AuthChecker {

    /**
     * also returns hasUser unchanged after the redirect, so false both blocks the caller and
     * starts login.
     */
    override fun check(context: Context, router: Router): Boolean = UserManager.getInstance().hasUser.also {
        if (!it) Navigator.jumpToAuthSMS(context, router)
    }

    override fun provideToken(): String = AppTokenManager.instance.getToken(AppModule.context)

    /**
     * Null when no user is present.
     */
    override fun provideSTId(): Pair<Long, Long>? = UserManager.getInstance().userOrNull?.run { Pair(serviceId, terminalId) }
}
