/*
 * Creates a new IdDataProxy keyed by ShieldReq whose request step is
 * FansTogetherShieldRequestFunction, yielding a Boolean result.
 */
package com.obrinor.eride.ui.ugc

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.argument.ShieldReq

/**
 * 屏蔽某个发布者的标识代理。
 */
private object FansTogetherShieldProxyFactory: () -> IdDataProxy<ShieldReq, Boolean>{
    override fun invoke() = ProxyFactory.createIdProxy(request = FansTogetherShieldRequestFunction)
}
