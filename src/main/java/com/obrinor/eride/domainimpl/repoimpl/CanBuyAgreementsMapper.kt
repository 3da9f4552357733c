/*
 * Unwraps the list of agreement items from an HTTP result for an RxJava map step.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.CommonAgreementItem

import io.reactivex.functions.Function

object CanBuyAgreementsMapper :
    Function<HttpResult<List<CommonAgreementItem>?>, List<CommonAgreementItem>> {
    override fun apply(t: HttpResult<List<CommonAgreementItem>?>): List<CommonAgreementItem> {
        // Requires data to be non-null; otherwise the !! throws and the Rx stream signals an
        // error.
        return t.data!!
    }

}
