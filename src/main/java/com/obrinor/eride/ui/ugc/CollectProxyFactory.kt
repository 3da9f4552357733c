/*
 * Builds a new collect proxy each time it is invoked, wiring in CollectProxyRequest as the call
 * the proxy makes for each request.
 */
package com.obrinor.eride.ui.ugc

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.model.UGCStateReq

internal object CollectProxyFactory : () -> IdDataProxy<UGCStateReq, Boolean> {

    override fun invoke(): IdDataProxy<UGCStateReq, Boolean> {
        return ProxyFactory.createIdProxy(request = CollectProxyRequest)
    }
}
