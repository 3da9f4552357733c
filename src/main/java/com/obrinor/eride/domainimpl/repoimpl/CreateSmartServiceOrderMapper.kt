/*
 * Unwraps the Long payload of an order-creation response, or gives null when the response has
 * none.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import io.reactivex.functions.Function

internal object CreateSmartServiceOrderMapper : Function<HttpResult<Long?>, Long?> {

    override fun apply(it: HttpResult<Long?>): Long? {
        return it.data
    }

}
