package com.kelin.router

import android.content.Context

/**
 * Builds a [Router] when it is needed, or null when there is none to build.
 */
interface RouterFactory {
    fun createRouter(): Router?

    companion object
}

/**
 * A router on [tab] whose jump runs [jumper].
 */
fun RouterFactory.Companion.create(tab: HomeTab = Router.currentHostTab, jumper: (Context) -> Unit): Router =
    object : Router {
        override fun jump(context: Context) = jumper(context)

        override fun provideDefHostTab(): HomeTab = tab
    }
