/*
 * Sends the reboot action to the car identified by the OTA fragment's initial request id, emitting
 * a String result through an Observable.
 */
package com.obrinor.eride.ui.car

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.typemodel.CarOperationAction
import io.reactivex.Observable

internal class RebootCarRequest(private val factory: RebootProxyFactory) : () -> Observable<String> {
    override fun invoke(): Observable<String> {
        return API.LOGIC.sendMessageToCar(factory.fragment.initialRequestId, CarOperationAction.REBOOT)
    }
}
