/*
 * Each invoke builds a new id-keyed proxy that runs StarPostCall, so a CollectStarReq here stars a
 * post rather than collecting it.
 */
package com.obrinor.eride.ui.ugc

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.argument.CollectStarReq

object StarPostProxyProvider : () -> IdDataProxy<CollectStarReq, Boolean> {
    override fun invoke(): IdDataProxy<CollectStarReq, Boolean> =
        ProxyFactory.createIdProxy { StarPostCall(it) }
}
