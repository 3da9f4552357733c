/*
 * Sends a CollectStarReq to the logic API's collect-state endpoint and emits the Boolean result it
 * returns.
 */
package com.obrinor.eride.ui.ugc

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.CollectStarReq

import io.reactivex.Observable

object CollectStarCall : (CollectStarReq) -> Observable<Boolean> {
    override fun invoke(req: CollectStarReq): Observable<Boolean> =
        API.LOGIC.changeCollectPostState(req)
}
