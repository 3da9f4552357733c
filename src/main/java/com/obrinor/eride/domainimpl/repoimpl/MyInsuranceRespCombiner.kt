/*
 * Pairs an agreement list with insurance data into one MyInsuranceResp, as an RxJava BiFunction.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.domain.model.CommonAgreementItem
import com.obrinor.eride.domain.model.MyInsuranceData
import com.obrinor.eride.domain.model.MyInsuranceResp

import io.reactivex.functions.BiFunction

internal object MyInsuranceRespCombiner :
    BiFunction<List<CommonAgreementItem>, MyInsuranceData, MyInsuranceResp> {
    /**
     * Argument order matters: the list comes first and the insurance data second, the reverse of
     * the constructor's field order.
     */
    override fun apply(t: List<CommonAgreementItem>, u: MyInsuranceData): MyInsuranceResp {
        return MyInsuranceResp(
            insuranceData = u,
            agreements = t
        )
    }
}
