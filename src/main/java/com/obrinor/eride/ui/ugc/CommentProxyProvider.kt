/*
 * Creates a new id-keyed proxy on each invoke; every request it gets is forwarded to CommentCall,
 * yielding a CommentItem.
 */
package com.obrinor.eride.ui.ugc

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.model.CommentItem
import com.obrinor.eride.domain.model.CommentReq

object CommentProxyProvider : () -> IdDataProxy<CommentReq, CommentItem> {
    override fun invoke(): IdDataProxy<CommentReq, CommentItem> {
        return ProxyFactory.createIdProxy { CommentCall(it) }
    }
}
