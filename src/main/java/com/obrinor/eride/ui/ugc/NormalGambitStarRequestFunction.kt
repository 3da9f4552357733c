/*
 * Passes a CollectStarReq directly to API.LOGIC.changePostStarState and returns that call's
 * Boolean Observable without changes.
 */
package com.obrinor.eride.ui.ugc

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.CollectStarReq
import io.reactivex.Observable

/**
 * 请求收藏或者取消收藏
 */
internal object NormalGambitStarRequestFunction: (CollectStarReq) -> Observable<Boolean>{
    override fun invoke(request: CollectStarReq) = API.LOGIC.changePostStarState(request)
}
