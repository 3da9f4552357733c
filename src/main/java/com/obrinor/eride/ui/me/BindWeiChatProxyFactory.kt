/*
 * Builds an id-keyed data proxy: each request with a WeiChatLoginReq runs the bind-WeChat call
 * through BindWeiChatRequest and yields a String.
 */
package com.obrinor.eride.ui.me

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.argument.WeiChatLoginReq

internal object BindWeiChatProxyFactory : () -> IdDataProxy<WeiChatLoginReq, String> {
    override fun invoke(): IdDataProxy<WeiChatLoginReq, String> {
        return ProxyFactory.createIdProxy { req: WeiChatLoginReq -> BindWeiChatRequest(req) }
    }
}
