/*
 * Sends the given action to the car named by the fragment's initialRequestId, which is read
 * through the owning proxy at each request.
 */
package com.obrinor.eride.ui.main

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.typemodel.CarOperationAction

import io.reactivex.Observable

internal class MatchKeysRequest(val owner: MatchKeysProxy) : (CarOperationAction) -> Observable<String> {

    override fun invoke(it: CarOperationAction): Observable<String> = API.LOGIC.sendMessageToCar(owner.fragment.initialRequestId, it)
}
