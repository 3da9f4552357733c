/*
 * Sends a CollectStarReq to the logic API's post star endpoint, emitting a Boolean result.
 */
package com.obrinor.eride.ui.ugc

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.CollectStarReq

import io.reactivex.Observable

object StarPostCall : (CollectStarReq) -> Observable<Boolean> {
    override fun invoke(req: CollectStarReq): Observable<Boolean> =
        API.LOGIC.changePostStarState(req)
}
