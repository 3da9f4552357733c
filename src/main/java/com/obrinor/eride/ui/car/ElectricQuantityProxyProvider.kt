/*
 * Builds, with ProxyFactory.createIdProxy, an IdDataProxy keyed by ElectricQuantityHistoryReq
 * whose request step is ElectricQuantityHistoryAction, so loading a request yields its list of
 * DayElectricQuantity.
 */
package com.obrinor.eride.ui.car

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.argument.ElectricQuantityHistoryReq
import com.obrinor.eride.domain.model.DayElectricQuantity

internal object ElectricQuantityProxyProvider : () -> IdDataProxy<ElectricQuantityHistoryReq, List<DayElectricQuantity>> {
    override fun invoke(): IdDataProxy<ElectricQuantityHistoryReq, List<DayElectricQuantity>>
            = ProxyFactory.createIdProxy(request = ElectricQuantityHistoryAction)
}
