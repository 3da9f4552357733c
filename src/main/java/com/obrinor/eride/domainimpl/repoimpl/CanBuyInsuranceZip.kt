/*
 * Merges an agreement list and a can-buy flag into one GetInsuranceResp, as an RxJava BiFunction.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.domain.model.CommonAgreementItem
import com.obrinor.eride.domain.model.GetInsuranceResp
import io.reactivex.functions.BiFunction

private object CanBuyInsuranceZip : BiFunction<List<CommonAgreementItem>, Boolean, GetInsuranceResp> {
    override fun apply(
        agreements: List<CommonAgreementItem>,
        canBuy: Boolean,
    ): GetInsuranceResp {
        // The constructor takes the flag first and the list second, the reverse of apply's
        // parameter order.
        return GetInsuranceResp(canBuy, agreements)
    }
}
