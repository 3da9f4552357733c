/*
 * A router that never navigates and only returns the default host tab it was given.
 */
package com.kelin.router

import android.content.Context

class EmptyRouter(private val defHostTab: HomeTab) : Router {
    override fun provideDefHostTab(): HomeTab {
        return defHostTab
    }

    override fun jump(context: Context) {}
}
