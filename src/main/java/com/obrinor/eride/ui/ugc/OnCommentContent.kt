/*
 * Turns text typed into the comment dialog into a comment request on the fragment's comment proxy,
 * keyed by the post's id.
 */
package com.obrinor.eride.ui.ugc

import com.obrinor.eride.domain.model.CommentReq
import com.obrinor.eride.domain.model.NormalPostDetailData

internal class OnCommentContent(private val fragment: BasePostDetailFragment<*, *>, private val detail: NormalPostDetailData) : (String) -> Unit {

    override fun invoke(content: String) {
        fragment.commentProxy.request(CommentReq(detail.id, content))
    }
}
