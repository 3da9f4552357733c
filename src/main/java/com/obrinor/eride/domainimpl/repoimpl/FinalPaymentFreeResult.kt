/*
 * Reports true for any HTTP result and ignores its content.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import io.reactivex.functions.Function

private object FinalPaymentFreeResult : Function<HttpResult<Any?>, Boolean> {
    override fun apply(it: HttpResult<Any?>): Boolean = true
}
