/*
 * Each invocation calls ProxyFactory.createIdProxy with StarPostProxyRequest, giving a proxy that
 * takes CollectStarReq and yields Boolean for post star changes.
 */
package com.obrinor.eride.ui.ugc

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.argument.CollectStarReq

object StarPostProxyInitializer : () -> IdDataProxy<CollectStarReq, Boolean> {

    override fun invoke(): IdDataProxy<CollectStarReq, Boolean> = ProxyFactory.createIdProxy(request = StarPostProxyRequest)

}
