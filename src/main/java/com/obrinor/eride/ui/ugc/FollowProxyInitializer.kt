/*
 * Each invocation calls ProxyFactory.createIdProxy with FollowProxyRequest as the request
 * function, giving a proxy that takes FollowReq and yields Boolean.
 */
package com.obrinor.eride.ui.ugc

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.model.FollowReq

object FollowProxyInitializer : () -> IdDataProxy<FollowReq, Boolean> {

    override fun invoke(): IdDataProxy<FollowReq, Boolean> = ProxyFactory
            .createIdProxy(request = FollowProxyRequest)
}
