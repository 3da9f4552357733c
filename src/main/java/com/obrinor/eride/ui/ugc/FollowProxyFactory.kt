/*
 * Builds a new follow proxy on each invocation, using FollowProxyRequest as the call made for each
 * FollowReq it is given.
 */
package com.obrinor.eride.ui.ugc

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.model.FollowReq

internal object FollowProxyFactory : () -> IdDataProxy<FollowReq, Boolean> {

    override fun invoke(): IdDataProxy<FollowReq, Boolean> {
        return ProxyFactory.createIdProxy(request = FollowProxyRequest)
    }
}
