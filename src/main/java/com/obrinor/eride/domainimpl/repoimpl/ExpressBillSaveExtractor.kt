/*
 * Unwraps the string payload of an HTTP result and passes null through when there is no data.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import io.reactivex.functions.Function

private object ExpressBillSaveExtractor : Function<HttpResult<String?>, String?> {
    override fun apply(it: HttpResult<String?>): String? = it.data
}
