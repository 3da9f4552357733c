/*
 * Decides the comment action for a post: when logged in, it opens a comment dialog whose text goes
 * to OnCommentContent; otherwise it returns a post-detail route.
 */
package com.obrinor.eride.ui.ugc

import com.obrinor.eride.domain.model.NormalPostDetailData
import com.obrinor.eride.router.PostDetailRouter
import com.obrinor.eride.router.Routers
import com.obrinor.eride.util.StyleHelper

internal class OnCommentChoice(
    private val fragment: BasePostDetailFragment<*, *>,
    private val detail: NormalPostDetailData
) : (Boolean) -> Any? {

    override fun invoke(isLogin: Boolean): Any? {
        return if (isLogin) {
            StyleHelper.showCommentDialog(fragment.requireActivity(), "回复：${detail.publisher.nickName}", 200, OnCommentContent(fragment, detail))
        } else {
            // Unlike the other choices' routes, this one also passes true.
            Routers.PostDetailRouter(detail.id, detail.type, true)
        }
    }
}
