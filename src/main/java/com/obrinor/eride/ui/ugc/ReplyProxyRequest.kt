/*
 * Supplies the network call behind the reply proxy by sending the ReplyReq that the fragment
 * builds to replyComment and emitting the ReplyItem it returns.
 */
package com.obrinor.eride.ui.ugc

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.ReplyItem
import com.obrinor.eride.domain.model.ReplyReq
import io.reactivex.Observable

internal object ReplyProxyRequest : (ReplyReq) -> Observable<ReplyItem> {

    override fun invoke(it: ReplyReq): Observable<ReplyItem> {
        return API.LOGIC.replyComment(it)
    }
}
