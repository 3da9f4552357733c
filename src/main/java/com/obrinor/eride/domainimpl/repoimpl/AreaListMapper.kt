/*
 * Returns the area list carried by an HTTP result as is, or null when the result has no data.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.IdArea

import io.reactivex.functions.Function

object AreaListMapper : Function<HttpResult<List<IdArea>>, List<IdArea>?> {
    override fun apply(t: HttpResult<List<IdArea>>): List<IdArea>? {
        return t.data
    }
}
