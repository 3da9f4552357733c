/*
 * Supplies the network call behind the comment proxy by sending the CommentReq to commentPost and
 * emitting the CommentItem it returns.
 */
package com.obrinor.eride.ui.ugc

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.CommentItem
import com.obrinor.eride.domain.model.CommentReq
import io.reactivex.Observable

internal object CommentProxyRequest : (CommentReq) -> Observable<CommentItem> {

    override fun invoke(it: CommentReq): Observable<CommentItem> {
        return API.LOGIC.commentPost(it)
    }
}
