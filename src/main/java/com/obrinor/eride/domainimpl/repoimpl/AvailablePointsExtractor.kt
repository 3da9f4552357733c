/*
 * Unwraps an HTTP result to its Long payload, passing null through when no data came back.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult

import io.reactivex.functions.Function

internal object AvailablePointsExtractor : Function<HttpResult<Long>, Long?> {
    override fun apply(it: HttpResult<Long>): Long? {
        return it.data
    }
}
