/*
 * Turns submitted comment text into a CommentReq for the shown post's id and sends it through the
 * fragment's comment proxy.
 */
package com.obrinor.eride.ui.ugc

import com.obrinor.eride.domain.model.CommentReq
import com.obrinor.eride.domain.model.NormalPostDetailData

class CommentSubmitAction(
    private val detail: NormalPostDetailData,
    private val callback: NormalPostDetailFragment.NormalPostDetailDelegateCallback
) : (String) -> Unit {

    override fun invoke(content: String ) {
        callback.fragment.commentProxy.request(CommentReq(detail.id, content))
    }
}
