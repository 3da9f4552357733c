/*
 * Replaces any error with an empty agreement list, so the stream emits nothing instead of failing.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.domain.model.CommonAgreementItem

import io.reactivex.functions.Function

object CanBuyErrorMapper : Function<Throwable, List<CommonAgreementItem>> {
    override fun apply(t: Throwable): List<CommonAgreementItem> {
        return emptyList()
    }

}
