package com.kelin.router

import android.content.Context

/**
 * A target page, reached by [jump], and the home tab it belongs to. A router set by a deep link, a
 * push or a shortcut waits until the home page runs it through [tryJumpToTarget]; until then the
 * home page opens on the router's tab.
 */
interface Router {

    fun jump(context: Context)

    fun provideDefHostTab(): HomeTab

    companion object {
        private var defTab: HomeTab? = null
        private var currentTab: HomeTab? = null
        private var target: Router? = null

        fun init(context: Context, defaultHostTab: HomeTab) {
            defTab = defaultHostTab
        }

        val defaultHostTab: HomeTab
            @JvmName("defaultHostTab") get() = defTab ?: throw IllegalStateException("You must call the Router.init() method first!")

        fun getDefaultHostTab(): HomeTab = defaultHostTab

        /**
         * The tab the home page shows now.
         */
        var currentHostTab: HomeTab
            @JvmName("currentHostTab") get() = currentTab ?: defaultHostTab
            set(value) {
                currentTab = value
            }

        fun getCurrentHostTab(): HomeTab = currentHostTab

        /**
         * The tab the home page opens on: that of the waiting router, else the default one.
         */
        val currentRouterTab: HomeTab
            get() = target?.provideDefHostTab() ?: defaultHostTab

        /**
         * The home page opens once on [tab].
         */
        fun setDefHostTab(tab: HomeTab) = setRouter(EmptyRouter(tab))

        fun setRouter(router: Router?) {
            target = router
        }

        /**
         * Jumps to the router that [factory] builds at once when [jumpNow] and a [context] are
         * given, or keeps it for the home page otherwise.
         */
        fun setRouter(factory: RouterFactory?, jumpNow: Boolean, context: Context?) {
            val router = factory?.createRouter()
            if (jumpNow && context != null) router?.jump(context) else setRouter(router)
        }

        /**
         * Runs the waiting router, once.
         */
        fun tryJumpToTarget(context: Context) {
            target?.also {
                target = null
                it.jump(context)
            }
        }
    }
}
