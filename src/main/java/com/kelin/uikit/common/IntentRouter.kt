/*
 * Adapts a prepared Intent to Router, so jump starts it only once checkAccountRequire runs its
 * callback.
 */
package com.kelin.uikit.common

import android.content.Context
import android.content.Intent
import com.kelin.router.HomeTab
import com.kelin.router.Router

internal class IntentRouter(private val intent: Intent) : Router {
    override fun jump(context: Context) {
        intent.checkAccountRequire(context) {
            context.startActivity(intent)
        }
    }

    override fun provideDefHostTab(): HomeTab = Router.getCurrentHostTab()
}
