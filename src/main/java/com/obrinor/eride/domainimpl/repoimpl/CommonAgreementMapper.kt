/*
 * Extracts one agreement from a list response.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.CommonAgreementItem

import io.reactivex.functions.Function

object CommonAgreementMapper :
    Function<HttpResult<List<CommonAgreementItem>>, CommonAgreementItem?> {
    override fun apply(t: HttpResult<List<CommonAgreementItem>>): CommonAgreementItem? {
        // single() throws if the list is empty or has several items; null data gives null.
        return t.data?.single()
    }
}
