/*
 * Decides the follow action for a post's publisher: when logged in, it requests the flipped follow
 * state; otherwise it returns a post-detail route.
 */
package com.obrinor.eride.ui.ugc

import com.obrinor.eride.domain.model.NormalPostDetailData
import com.obrinor.eride.domain.model.UGCStateReq
import com.obrinor.eride.router.PostDetailRouter
import com.obrinor.eride.router.Routers

internal class OnFollowChoice(private val fragment: BasePostDetailFragment<*, *>, private val detail: NormalPostDetailData) : (Boolean) -> Any? {

    override fun invoke(isLogin: Boolean): Any? {
        return if (isLogin) {
            // The request is keyed by the publisher's id rather than the post's, with isPositive
            // inverted.
            fragment.followProxy.request(UGCStateReq(detail.publisher.id, !detail.publisher.isPositive))
        } else {
            Routers.PostDetailRouter(detail.id, detail.type)
        }
    }
}
