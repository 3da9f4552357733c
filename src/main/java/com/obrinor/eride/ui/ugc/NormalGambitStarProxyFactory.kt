/*
 * Creates a new IdDataProxy keyed by CollectStarReq whose request step is
 * NormalGambitStarRequestFunction, yielding a Boolean result for star changes.
 */
package com.obrinor.eride.ui.ugc

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.argument.CollectStarReq

/**
 * 收藏或取消收藏帖子的标识代理。
 */
private object NormalGambitStarProxyFactory: () -> IdDataProxy<CollectStarReq, Boolean> {
    override fun invoke() = ProxyFactory.createIdProxy(request = NormalGambitStarRequestFunction)
}
