/*
 * Takes the first agreement item from the list carried in an HTTP result.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.CommonAgreementItem
import io.reactivex.functions.Function

private object FirstCommonAgreementMapper : Function<HttpResult<List<CommonAgreementItem>>, CommonAgreementItem?> {
    override fun apply(it: HttpResult<List<CommonAgreementItem>>): CommonAgreementItem? {
        // Returns null both when data is null and when the list is empty.
        return it.data?.firstOrNull()
    }
}
