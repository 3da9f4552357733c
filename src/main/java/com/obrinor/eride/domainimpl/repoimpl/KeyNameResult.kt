/*
 * Ignores the HTTP result and returns the key name given at construction, not anything from the
 * response.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import io.reactivex.functions.Function

private class KeyNameResult(
    private val keyName: String,
) : Function<HttpResult<Any?>, String> {
    override fun apply(it: HttpResult<Any?>): String = keyName
}
