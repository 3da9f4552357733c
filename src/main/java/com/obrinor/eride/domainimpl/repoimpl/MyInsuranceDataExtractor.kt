/*
 * Unwraps an HTTP result to its insurance data payload, returning null when the result carries no
 * data.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.MyInsuranceData

import io.reactivex.functions.Function

internal object MyInsuranceDataExtractor : Function<HttpResult<MyInsuranceData>, MyInsuranceData?> {
    override fun apply(it: HttpResult<MyInsuranceData>): MyInsuranceData? {
        return it.data
    }

}
