/*
 * Unwraps the optional car data from an HTTP result, returning null when the response has no data.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.CarOptionalData

import io.reactivex.functions.Function

object CarOptionalDataMapper : Function<HttpResult<CarOptionalData>, CarOptionalData?> {
    override fun apply(it: HttpResult<CarOptionalData>): CarOptionalData? {
        return it.data
    }
}
