/*
 * Stateless singleton that sends an unbind-car request through API.LOGIC, emitting the returned
 * list of EBikeCar.
 */
package com.obrinor.eride.ui.auth

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.UnbindCarReq
import com.obrinor.eride.domain.model.EBikeCar
import io.reactivex.Observable

object UnbindCarAction : (UnbindCarReq) -> Observable<List<EBikeCar>> {

    override fun invoke(req: UnbindCarReq) = API.LOGIC.unbindCar(req)

}
