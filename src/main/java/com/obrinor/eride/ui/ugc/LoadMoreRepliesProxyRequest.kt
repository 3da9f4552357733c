/*
 * Supplies the call that fetches all replies for a comment; of the whole request, only the nested
 * comment's commentId is sent to getAllReplies.
 */
package com.obrinor.eride.ui.ugc

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.LoadMoreRepliesReq
import com.obrinor.eride.domain.model.ReplyItem
import io.reactivex.Observable

internal object LoadMoreRepliesProxyRequest : (LoadMoreRepliesReq) -> Observable<List<ReplyItem>> {

    override fun invoke(it: LoadMoreRepliesReq): Observable<List<ReplyItem>> {
        return API.LOGIC.getAllReplies(it.comment.commentId)
    }
}
