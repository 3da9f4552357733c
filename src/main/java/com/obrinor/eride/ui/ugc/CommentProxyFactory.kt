/*
 * Builds a new comment proxy on each invocation, with CommentProxyRequest as its call, so that a
 * CommentReq in produces a CommentItem out.
 */
package com.obrinor.eride.ui.ugc

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.model.CommentItem
import com.obrinor.eride.domain.model.CommentReq

internal object CommentProxyFactory : () -> IdDataProxy<CommentReq, CommentItem> {

    override fun invoke(): IdDataProxy<CommentReq, CommentItem> {
        return ProxyFactory.createIdProxy(request = CommentProxyRequest)
    }
}
