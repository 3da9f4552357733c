/*
 * Returns the response's message text instead of its payload, which is ignored.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import io.reactivex.functions.Function

internal object DeleteKeyMapper : Function<HttpResult<Any?>, String?> {

    override fun apply(it: HttpResult<Any?>) = it.message

}
