/*
 * Sends an action to the fragment's default car by IMEI, read at request time; a missing car or
 * IMEI is passed through toNoNull first.
 */
package com.obrinor.eride.ui.main

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.toNoNull
import com.obrinor.eride.domain.typemodel.CarOperationAction

import io.reactivex.Observable

internal class SendMessageToCarRequest(val owner: SendMessageToCarProxy) : (CarOperationAction) -> Observable<String> {

    override fun invoke(it: CarOperationAction): Observable<String> = API.LOGIC.sendMessageToCar(owner.fragment.defCar?.imei.toNoNull(), it)
}
