/*
 * Each invoke builds a new id-keyed proxy that forwards every CommentStarReq to StarCommentCall
 * for a Boolean result.
 */
package com.obrinor.eride.ui.ugc

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.argument.CommentStarReq

object StarCommentProxyProvider : () -> IdDataProxy<CommentStarReq, Boolean> {
    override fun invoke(): IdDataProxy<CommentStarReq, Boolean> {
        return ProxyFactory.createIdProxy { StarCommentCall(it) }
    }
}
