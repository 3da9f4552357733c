/*
 * Reads maxCanIntegral from the payload of an HTTP result. A missing payload gives 0, so the
 * result is never null.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.SupportPointsByOrderBean
import com.obrinor.eride.data.core.HttpResult

import io.reactivex.functions.Function

internal object OptionalSupportPointsExtractor :
    Function<HttpResult<SupportPointsByOrderBean?>, Long> {
    override fun apply(it: HttpResult<SupportPointsByOrderBean?>): Long {
        return it.data?.maxCanIntegral ?: 0
    }
}
