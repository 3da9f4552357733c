/*
 * Each invoke makes a new id-keyed proxy that loads a comment's reply list through
 * LoadMoreRepliesCall for each LoadMoreRepliesReq it requests.
 */
package com.obrinor.eride.ui.ugc

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.argument.LoadMoreRepliesReq
import com.obrinor.eride.domain.model.ReplyItem

object LoadMoreRepliesProxyProvider:() -> IdDataProxy<LoadMoreRepliesReq, List<ReplyItem>> {
    override fun invoke(): IdDataProxy<LoadMoreRepliesReq, List<ReplyItem>> {
        return ProxyFactory.createIdProxy { LoadMoreRepliesCall(it) }
    }
}
