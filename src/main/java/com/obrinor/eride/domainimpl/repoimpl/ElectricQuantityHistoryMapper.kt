/*
 * Unwraps the per-day electric quantity history list from an HTTP result via getData and passes it
 * on in the order the response provides.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.data.core.getData
import com.obrinor.eride.domain.model.DayElectricQuantity
import io.reactivex.functions.Function

internal object ElectricQuantityHistoryMapper : Function<HttpResult<List<DayElectricQuantity>>, List<DayElectricQuantity>> {
    override fun apply(it: HttpResult<List<DayElectricQuantity>>): List<DayElectricQuantity> {
        return it.getData()
    }

}
