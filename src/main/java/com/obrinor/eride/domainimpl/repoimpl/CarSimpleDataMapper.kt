/*
 * Returns the simple car data from an HTTP result's data field, or null when that field is null.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.CarSimpleData

import io.reactivex.functions.Function

object CarSimpleDataMapper : Function<HttpResult<CarSimpleData>, CarSimpleData?> {
    override fun apply(it: HttpResult<CarSimpleData>): CarSimpleData? {
        return it.data
    }
}
