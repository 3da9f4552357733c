/*
 * Unwraps an HTTP result to its list of agreement items, with a non-null return type.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.CommonAgreementItem

import io.reactivex.functions.Function

internal object InsuranceAgreementsExtractor :
    Function<HttpResult<List<CommonAgreementItem>>, List<CommonAgreementItem>> {
    override fun apply(it: HttpResult<List<CommonAgreementItem>>): List<CommonAgreementItem> {
        // The !! throws a NullPointerException when data is null.
        return it.data!!
    }

}
