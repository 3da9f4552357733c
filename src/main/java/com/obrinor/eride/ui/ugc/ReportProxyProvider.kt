/*
 * Each invoke creates a new proxy keyed by post id that runs ReportCall per request.
 */
package com.obrinor.eride.ui.ugc

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory

/**
 * “举报”操作的proxy。
 */
object ReportProxyProvider : () -> IdDataProxy<Long, String> {
    override fun invoke(): IdDataProxy<Long, String> {
        return ProxyFactory.createIdProxy { ReportCall(it) }
    }
}
