/*
 * Request function that fetches the daily electric quantity list for one
 * ElectricQuantityHistoryReq through API.LOGIC.getElectricQuantityHistory, returned as an
 * Observable.
 */
package com.obrinor.eride.ui.car

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.ElectricQuantityHistoryReq
import com.obrinor.eride.domain.model.DayElectricQuantity

import io.reactivex.Observable

internal object ElectricQuantityHistoryAction : (ElectricQuantityHistoryReq) -> Observable<List<DayElectricQuantity>> {

    override fun invoke(request: ElectricQuantityHistoryReq): Observable<List<DayElectricQuantity>>
            = API.LOGIC.getElectricQuantityHistory(request)

}
