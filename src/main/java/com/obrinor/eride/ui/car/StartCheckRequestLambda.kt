package com.obrinor.eride.ui.car

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.typemodel.CarOperationAction

import io.reactivex.Observable

internal class StartCheckRequestLambda(private val owner: StartCheckProxyLambda) : Function0<Observable<String>> {
    /**
     * The car's imei, the fragment's initialRequestId, is read on each call, so every request uses the fragment's current value.
     */
    override fun invoke(): Observable<String> = API.LOGIC.sendMessageToCar(owner.fragment.initialRequestId, CarOperationAction.CHECK_CAR)
}
