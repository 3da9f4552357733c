/*
 * Always yields true for this request's response and ignores its payload.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import io.reactivex.functions.Function

internal object ChangeSKUMapper : Function<HttpResult<Any?>, Boolean> {

    override fun apply(it: HttpResult<Any?>): Boolean {
        return true
    }

}
