/*
 * Takes the fee value out of an HTTP result, or null when data is absent.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import io.reactivex.functions.Function

private object ExpressFeeExtractor : Function<HttpResult<Long>, Long?> {
    override fun apply(it: HttpResult<Long>): Long? = it.data
}
