/*
 * Unwraps an HTTP result to its Boolean payload. The !! throws a NullPointerException when data is
 * null.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult

import io.reactivex.functions.Function

internal object NotificationStatusExtractor : Function<HttpResult<Boolean>, Boolean> {
    override fun apply(it: HttpResult<Boolean>): Boolean {
        return it.data!!
    }
}
