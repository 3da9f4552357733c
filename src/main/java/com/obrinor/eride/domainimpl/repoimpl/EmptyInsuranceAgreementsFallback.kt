/*
 * Error fallback that replaces any Throwable with an empty agreement list, matching RxJava's
 * onErrorReturn function shape; the error itself is discarded.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.domain.model.CommonAgreementItem
import io.reactivex.functions.Function

internal object EmptyInsuranceAgreementsFallback : Function<Throwable, List<CommonAgreementItem>> {
        override fun apply(it: Throwable): List<CommonAgreementItem> = emptyList()
    }
