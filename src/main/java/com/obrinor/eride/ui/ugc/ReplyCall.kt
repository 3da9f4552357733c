/*
 * Sends a ReplyReq to the logic API to reply to a comment and emits the ReplyItem it returns.
 */
package com.obrinor.eride.ui.ugc

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.ReplyItem
import com.obrinor.eride.domain.model.ReplyReq

import io.reactivex.Observable

object ReplyCall : (ReplyReq) -> Observable<ReplyItem> {
    override fun invoke(req: ReplyReq): Observable<ReplyItem> =
        API.LOGIC.replyComment(req)
}
