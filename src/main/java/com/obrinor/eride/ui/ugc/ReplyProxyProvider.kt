/*
 * Each invoke builds a new id-keyed proxy that forwards each ReplyReq to ReplyCall and yields its
 * ReplyItem.
 */
package com.obrinor.eride.ui.ugc

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.model.ReplyItem
import com.obrinor.eride.domain.model.ReplyReq

object ReplyProxyProvider : () -> IdDataProxy<ReplyReq, ReplyItem> {
    override fun invoke(): IdDataProxy<ReplyReq, ReplyItem> {
        return ProxyFactory.createIdProxy { ReplyCall(it) }
    }
}
