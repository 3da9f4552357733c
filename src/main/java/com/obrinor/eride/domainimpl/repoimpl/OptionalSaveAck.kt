/*
 * Turns any HTTP result into true and ignores its data and message.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import io.reactivex.functions.Function

private object OptionalSaveAck : Function<HttpResult<Any?>, Boolean> {
    override fun apply(it: HttpResult<Any?>): Boolean = true
}
