/*
 * Creates a data proxy with no id whose every request runs UnbindWeiChatRequest and returns the
 * unbind call's String result.
 */
package com.obrinor.eride.ui.me

import com.kelin.proxyfactory.DataProxy
import com.kelin.proxyfactory.ProxyFactory

internal object UnbindWeiChatProxyFactory : () -> DataProxy<String> {
    override fun invoke(): DataProxy<String> {
        return ProxyFactory.createProxy { UnbindWeiChatRequest() }
    }
}
