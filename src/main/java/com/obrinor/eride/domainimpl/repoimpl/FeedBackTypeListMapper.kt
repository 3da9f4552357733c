/*
 * Returns the feedback type list from an HTTP result unchanged, or null when the response carries
 * no data.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.FeedBackType

import io.reactivex.functions.Function

object FeedBackTypeListMapper : Function<HttpResult<List<FeedBackType>>, List<FeedBackType>?> {
    override fun apply(it: HttpResult<List<FeedBackType>>): List<FeedBackType>? {
        return it.data
    }
}
