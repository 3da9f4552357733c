/*
 * Sends a CommentStarReq to the logic API to change a comment's star state, emitting a Boolean
 * result.
 */
package com.obrinor.eride.ui.ugc

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.CommentStarReq

import io.reactivex.Observable

object StarCommentCall : (CommentStarReq) -> Observable<Boolean> {
    override fun invoke(req: CommentStarReq): Observable<Boolean> =
        API.LOGIC.changeCommentStarState(req)
}
