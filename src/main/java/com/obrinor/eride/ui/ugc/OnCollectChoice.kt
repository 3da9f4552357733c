/*
 * Decides the collect action for a post: when logged in, it requests the flipped collected state;
 * otherwise it returns a post-detail route.
 */
package com.obrinor.eride.ui.ugc

import com.obrinor.eride.domain.model.NormalPostDetailData
import com.obrinor.eride.domain.model.UGCStateReq
import com.obrinor.eride.router.PostDetailRouter
import com.obrinor.eride.router.Routers

internal class OnCollectChoice(private val fragment: BasePostDetailFragment<*, *>, private val detail: NormalPostDetailData) : (Boolean) -> Any? {

    override fun invoke(isLogin: Boolean): Any? {
        return if (isLogin) {
            // For example, isCollected true sends state false.
            fragment.collectProxy.request(UGCStateReq(detail.id, !detail.isCollected))
        } else {
            Routers.PostDetailRouter(detail.id, detail.type)
        }
    }
}
