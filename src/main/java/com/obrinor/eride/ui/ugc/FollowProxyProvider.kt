/*
 * Each invoke builds a new id-keyed proxy that runs FollowCall for every FollowReq requested
 * through it.
 */
package com.obrinor.eride.ui.ugc

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.model.FollowReq

/**
 * “关注”操作的proxy。
 */
object FollowProxyProvider : () -> IdDataProxy<FollowReq, Boolean> {
    override fun invoke(): IdDataProxy<FollowReq, Boolean> {
        return ProxyFactory.createIdProxy { FollowCall(it) }
    }
}
