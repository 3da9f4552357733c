/*
 * Posts a comment through the logic API and emits the CommentItem that the API returns for the
 * given CommentReq.
 */
package com.obrinor.eride.ui.ugc

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.CommentItem
import com.obrinor.eride.domain.model.CommentReq

import io.reactivex.Observable

object CommentCall : (CommentReq) -> Observable<CommentItem> {
    override fun invoke(req: CommentReq): Observable<CommentItem> {
        return API.LOGIC.commentPost(req)
    }
}
