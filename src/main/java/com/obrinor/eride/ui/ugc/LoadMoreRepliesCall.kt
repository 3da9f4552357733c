/*
 * Fetches replies for the request's comment through the logic API; only comment.commentId is
 * passed on, so other request fields are not sent.
 */
package com.obrinor.eride.ui.ugc

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.LoadMoreRepliesReq
import com.obrinor.eride.domain.model.ReplyItem

import io.reactivex.Observable

object LoadMoreRepliesCall : (LoadMoreRepliesReq) -> Observable<List<ReplyItem>> {
    override fun invoke(req: LoadMoreRepliesReq): Observable<List<ReplyItem>> {
        return API.LOGIC.getAllReplies(req.comment.commentId)
    }
}
