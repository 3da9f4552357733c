/*
 * Builds a new load-more-replies proxy on each invocation, backed by LoadMoreRepliesProxyRequest,
 * so that each LoadMoreRepliesReq it is given yields a list of ReplyItem.
 */
package com.obrinor.eride.ui.ugc

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.argument.LoadMoreRepliesReq
import com.obrinor.eride.domain.model.ReplyItem

internal object LoadMoreRepliesProxyFactory : () -> IdDataProxy<LoadMoreRepliesReq, List<ReplyItem>> {

    override fun invoke(): IdDataProxy<LoadMoreRepliesReq, List<ReplyItem>> {
        return ProxyFactory.createIdProxy(request = LoadMoreRepliesProxyRequest)
    }
}
