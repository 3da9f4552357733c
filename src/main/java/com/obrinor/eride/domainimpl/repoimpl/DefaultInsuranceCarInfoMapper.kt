/*
 * Unwraps insurance car info from an HTTP result through getData; its output type matches the
 * second argument of InsuranceStep2Combiner.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.data.core.getData
import com.obrinor.eride.domain.model.InsuranceCarInfo
import io.reactivex.functions.Function

internal object DefaultInsuranceCarInfoMapper : Function<HttpResult<InsuranceCarInfo>, InsuranceCarInfo> {
    @Throws(Exception::class)
    override fun apply(it: HttpResult<InsuranceCarInfo>): InsuranceCarInfo = it.getData()
}
