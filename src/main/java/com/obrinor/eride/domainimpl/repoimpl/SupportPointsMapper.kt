/*
 * Reads maxCanIntegral from an HTTP result as a Long, using 0 when data is missing.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.SupportPointsByOrderBean
import com.obrinor.eride.data.core.HttpResult

import io.reactivex.functions.Function

object SupportPointsMapper : Function<HttpResult<SupportPointsByOrderBean>, Long> {
    override fun apply(t: HttpResult<SupportPointsByOrderBean>): Long {
        return t.data?.maxCanIntegral ?: 0
    }
}
