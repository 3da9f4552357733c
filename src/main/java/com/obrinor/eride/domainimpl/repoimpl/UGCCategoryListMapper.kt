/*
 * Unwraps the UGCCategory list from an HTTP result, returning null when the result has no data.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.UGCCategory

import io.reactivex.functions.Function

object UGCCategoryListMapper : Function<HttpResult<List<UGCCategory>>, List<UGCCategory>?> {
    override fun apply(t: HttpResult<List<UGCCategory>>): List<UGCCategory>? {
        return t.data
    }
}
