/*
 * Builds a new id-keyed proxy on each invoke, and every request it gets runs CollectStarCall to
 * change a post's collect state.
 */
package com.obrinor.eride.ui.ugc

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.argument.CollectStarReq

object CollectProxyProvider : () -> IdDataProxy<CollectStarReq, Boolean> {
    override fun invoke(): IdDataProxy<CollectStarReq, Boolean> =
        ProxyFactory.createIdProxy { CollectStarCall(it) }
}
