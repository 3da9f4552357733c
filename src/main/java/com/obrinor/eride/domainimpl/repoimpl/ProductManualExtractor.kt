/*
 * Returns the string payload of an HTTP result, or null when it carries no data.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult

import io.reactivex.functions.Function

internal object ProductManualExtractor : Function<HttpResult<String>, String?> {
    override fun apply(it: HttpResult<String>) = it.data
}
