/*
 * Maps any throwable to an empty agreement list, so a failed request still yields a value.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.domain.model.CommonAgreementItem

import io.reactivex.functions.Function

internal object EmptyAgreementsFallback : Function<Throwable, List<CommonAgreementItem>> {
    override fun apply(it: Throwable): List<CommonAgreementItem> {
        return emptyList()
    }

}
