/*
 * Turns reply text into a request that the fragment builds from the target position, the comment
 * and the text, then sends through its reply proxy.
 */
package com.obrinor.eride.ui.ugc

import com.obrinor.eride.domain.model.IComment

internal class OnReplyContent(
    private val fragment: BasePostDetailFragment<*, *>,
    private val targetPosition: Int,
    private val comment: IComment) : (String) -> Unit {

    override fun invoke(content: String) {
        fragment.replyProxy.request(fragment.generateReplyReq(targetPosition, comment, content))
    }
}
