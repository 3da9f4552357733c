/*
 * Reports a post by its Long id through the logic API, emitting a String response.
 */
package com.obrinor.eride.ui.ugc

import com.obrinor.eride.core.proxy.API

import io.reactivex.Observable

/**
 * “举报”操作的call。
 */
object ReportCall : (Long) -> Observable<String> {
    override fun invoke(postId: Long): Observable<String> =
        API.LOGIC.reportPost(postId)
}
