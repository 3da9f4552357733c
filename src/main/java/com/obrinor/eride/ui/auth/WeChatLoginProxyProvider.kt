/*
 * Builds an id proxy through ProxyFactory whose request for each WeiChatLoginReq is the observable
 * from WeChatLoginRequest. Each invocation creates a new proxy.
 */
package com.obrinor.eride.ui.auth

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.argument.WeiChatLoginReq
import com.obrinor.eride.domain.model.LoginResult

object WeChatLoginProxyProvider : () -> IdDataProxy<WeiChatLoginReq, LoginResult> {
    override fun invoke(): IdDataProxy<WeiChatLoginReq, LoginResult> =
            ProxyFactory.createIdProxy { req: WeiChatLoginReq -> WeChatLoginRequest(req) }
}
