/*
 * Creates a new IdDataProxy keyed by FollowReq whose request step is
 * NormalGambitFollowRequestFunction, yielding a Boolean result.
 */
package com.obrinor.eride.ui.ugc

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.model.FollowReq

/**
 * 关注或取消关注发布者的标识代理。
 */
private object NormalGambitFollowProxyFactory: () -> IdDataProxy<FollowReq, Boolean> {
    override fun invoke() = ProxyFactory.createIdProxy(request = NormalGambitFollowRequestFunction)
}
