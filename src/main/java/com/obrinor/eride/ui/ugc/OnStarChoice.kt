/*
 * Decides the star action for a post: when logged in, it requests the flipped star state;
 * otherwise it returns a post-detail route.
 */
package com.obrinor.eride.ui.ugc

import com.obrinor.eride.domain.model.NormalPostDetailData
import com.obrinor.eride.domain.model.UGCStateReq
import com.obrinor.eride.router.PostDetailRouter
import com.obrinor.eride.router.Routers

internal class OnStarChoice(private val fragment: BasePostDetailFragment<*, *>, private val detail: NormalPostDetailData) : (Boolean) -> Any? {

    override fun invoke(isLogin: Boolean): Any? {
        return if (isLogin) {
            // For example, hasStar false sends state true.
            fragment.starPostProxy.request(UGCStateReq(detail.id, !detail.hasStar))
        } else {
            Routers.PostDetailRouter(detail.id, detail.type)
        }
    }
}
