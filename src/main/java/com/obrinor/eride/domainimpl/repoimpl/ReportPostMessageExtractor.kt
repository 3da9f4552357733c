/*
 * Returns the HTTP result's message text. The data payload is ignored.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import io.reactivex.functions.Function

private object ReportPostMessageExtractor : Function<HttpResult<Any?>, String?> {
    override fun apply(it: HttpResult<Any?>): String? = it.message
}
