/*
 * Maps a CollectStarReq to the Observable<Boolean> of API.LOGIC.changePostStarState;
 * StarPostProxyInitializer uses it as its proxy's request.
 */
package com.obrinor.eride.ui.ugc

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.CollectStarReq

import io.reactivex.Observable

object StarPostProxyRequest : (CollectStarReq) -> Observable<Boolean> {

    override fun invoke(param: CollectStarReq): Observable<Boolean> {
        return API.LOGIC.changePostStarState(param)
    }
}
