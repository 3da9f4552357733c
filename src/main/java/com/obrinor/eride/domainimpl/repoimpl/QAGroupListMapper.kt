/*
 * Unwraps the QAGroup list from an HTTP result, passing null data through unchanged.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.QAGroup

import io.reactivex.functions.Function

object QAGroupListMapper : Function<HttpResult<List<QAGroup>>, List<QAGroup>?> {
    override fun apply(result: HttpResult<List<QAGroup>>): List<QAGroup>? {
        return result.data
    }
}
