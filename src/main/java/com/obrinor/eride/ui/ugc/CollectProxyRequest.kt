/*
 * Supplies the network call behind the collect proxy by passing the request straight to
 * changeCollectPostState, which emits a Boolean.
 */
package com.obrinor.eride.ui.ugc

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.UGCStateReq
import io.reactivex.Observable

internal object CollectProxyRequest : (UGCStateReq) -> Observable<Boolean> {

    override fun invoke(it: UGCStateReq): Observable<Boolean> {
        return API.LOGIC.changeCollectPostState(it)
    }
}
