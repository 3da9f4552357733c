/*
 * Unwraps a cycling-statistics HTTP result for an RxJava map step, substituting a freshly
 * constructed CyclingStatisticalResp when getData yields null so this step never passes null
 * downstream.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.data.core.getData
import com.obrinor.eride.domain.model.CyclingStatisticalResp
import io.reactivex.functions.Function

internal object CyclingStatisticalDataMapper : Function<HttpResult<CyclingStatisticalResp>, CyclingStatisticalResp> {
    @Throws(Exception::class)
    override fun apply(it: HttpResult<CyclingStatisticalResp>): CyclingStatisticalResp {
        return it.getData() ?: CyclingStatisticalResp()
    }
}
