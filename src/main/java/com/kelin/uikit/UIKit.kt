/*
 * Entry point of the UI kit: the application context every page helper falls back on, the layouts
 * of the page states, and the account detector that gates pages behind login.
 */
package com.kelin.uikit

import android.app.Application
import android.content.Context
import com.kelin.uikit.common.AccountDetector

object UIKit {

    private var application: Application? = null

    /**
     * 状态页（加载中、空、重试）使用的布局。
     */
    val configure: UIKitConfigure = UIKitConfigure()

    /**
     * 初始化，[eventHandler]同时实现[AccountDetector]时作为默认的账号检测器。
     */
    @Suppress("UNUSED_PARAMETER")
    fun init(context: Application, eventHandler: Any?, isDebug: Boolean = false) {
        application = context
        (eventHandler as? AccountDetector)?.let { accountDetector = it }
    }

    fun getContext(): Context = application ?: throw IllegalStateException("UIKit is not initialized, call UIKit.init first!")
}

/**
 * 账号检测器，由主工程设置，用于需要登录的页面。
 */
lateinit var accountDetector: AccountDetector
