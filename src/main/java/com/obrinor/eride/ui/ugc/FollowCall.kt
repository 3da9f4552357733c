/*
 * Sends a FollowReq to the logic API to change the follow state of a publisher, emitting a Boolean
 * result.
 */
package com.obrinor.eride.ui.ugc

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.FollowReq

import io.reactivex.Observable

/**
 * “关注”操作的call
 */
object FollowCall : (FollowReq) -> Observable<Boolean> {
    override fun invoke(req: FollowReq): Observable<Boolean> =
        API.LOGIC.changeFollowPublisherState(req)
}
