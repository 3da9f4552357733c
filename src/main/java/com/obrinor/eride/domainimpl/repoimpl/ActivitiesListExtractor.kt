/*
 * Unwraps an HTTP result into its list of activity items, for use as an RxJava function.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.ActivitiesListItem

import io.reactivex.functions.Function

internal object ActivitiesListExtractor : Function<HttpResult<List<ActivitiesListItem>>, List<ActivitiesListItem>?> {
    override fun apply(it: HttpResult<List<ActivitiesListItem>>): List<ActivitiesListItem>? {
        // The payload is returned as is, so this is null when the result carries no data.
        return it.data
    }

}
