/*
 * Sends a ShieldReq to the logic API to shield a publisher, emitting a Boolean result.
 */
package com.obrinor.eride.ui.ugc

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.ShieldReq

import io.reactivex.Observable

object ShieldCall : (ShieldReq) -> Observable<Boolean> {
    override fun invoke(req: ShieldReq): Observable<Boolean> {
        return API.LOGIC.shieldPublisher(req)
    }
}
