/*
 * Maps a FollowReq straight onto API.LOGIC.changeFollowPublisherState and returns its Boolean
 * Observable unchanged, adding no logic of its own.
 */
package com.obrinor.eride.ui.ugc

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.FollowReq
import io.reactivex.Observable

/**
 * 请求关注或取消关注某一个发布者的方法。
 */
internal object FansTogetherFollowRequestFunction: (FollowReq) -> Observable<Boolean>{
    override fun invoke(request: FollowReq) = API.LOGIC.changeFollowPublisherState(request)
}
