/*
 * Combines agreement items and insurance car info into one GetInsuranceStep2Resp, in the
 * BiFunction shape a two-source RxJava operator such as zip expects.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.domain.model.CommonAgreementItem
import com.obrinor.eride.domain.model.GetInsuranceStep2Resp
import com.obrinor.eride.domain.model.InsuranceCarInfo
import io.reactivex.functions.BiFunction

internal object InsuranceStep2Combiner : BiFunction<List<CommonAgreementItem>, InsuranceCarInfo, GetInsuranceStep2Resp> {
    @Throws(java.lang.Exception::class)
    override fun apply(t: List<CommonAgreementItem>, u: InsuranceCarInfo): GetInsuranceStep2Resp {
        // Arguments are swapped: t is the agreements list and u the car info, so the call builds
        // GetInsuranceStep2Resp(carInfo, agreements).
        return GetInsuranceStep2Resp(u, t)
    }

}
