/*
 * Unwraps the string payload of a refund response, and passes an absent payload through as null.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import io.reactivex.functions.Function

internal object ApplyRefundMapper : Function<HttpResult<String>, String?> {

    override fun apply(it: HttpResult<String>): String? {
        return it.data
    }

}
