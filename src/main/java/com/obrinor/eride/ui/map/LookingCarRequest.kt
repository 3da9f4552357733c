package com.obrinor.eride.ui.map

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.typemodel.CarOperationAction
import com.obrinor.eride.domain.typemodel.MessageToCarType
import com.obrinor.eride.user.UserManager
import io.reactivex.Observable

internal class LookingCarRequest(private val owner: LookingCarProxyCreator)
    : (MessageToCarType) -> Observable<Boolean> {
    override fun invoke(it: MessageToCarType): Observable<Boolean> {
        // The default car's IMEI is read when each request is sent, not when this object is
        // created; the message type is sent as the car action of the same name.
        return API.LOGIC.sendMessageToCar(UserManager.getInstance().defCar.imeiOrEmpty, CarOperationAction.valueOf(it.name)).map { true }
    }
}
