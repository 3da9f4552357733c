package com.obrinor.eride.ui.map

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.typemodel.MessageToCarType
import io.reactivex.Observable

internal class LookingCarRequest(private val owner: LookingCarProxyCreator)
    : (MessageToCarType) -> Observable<Boolean> {
    override fun invoke(it: MessageToCarType): Observable<Boolean> {
        // The IMEI is read when each request is sent, not when this object is created.
        return API.LOGIC.sendMessageToCar(owner.fragment.imei, it)
    }
}
