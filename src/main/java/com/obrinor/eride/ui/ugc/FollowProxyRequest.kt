/*
 * Maps a FollowReq to the Observable<Boolean> returned by API.LOGIC.changeFollowPublisherState;
 * FollowProxyInitializer uses it as its proxy's request.
 */
package com.obrinor.eride.ui.ugc

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.FollowReq

import io.reactivex.Observable

object FollowProxyRequest : (FollowReq) -> Observable<Boolean> {

    override fun invoke(param: FollowReq): Observable<Boolean> {
        return API.LOGIC.changeFollowPublisherState(param)
    }
}
