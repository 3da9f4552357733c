/*
 * Builds a new follow proxy on each invocation, using FollowProxyRequest as the call made for each
 * UGCStateReq it is given.
 */
package com.obrinor.eride.ui.ugc

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.model.UGCStateReq

internal object FollowProxyFactory : () -> IdDataProxy<UGCStateReq, Boolean> {

    override fun invoke(): IdDataProxy<UGCStateReq, Boolean> {
        return ProxyFactory.createIdProxy(request = FollowProxyRequest)
    }
}
