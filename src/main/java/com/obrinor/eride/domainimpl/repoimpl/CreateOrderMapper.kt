/*
 * Unwraps the order creation result carried by a network response, and passes a missing payload
 * through as null.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.CreateOrderResult
import io.reactivex.functions.Function

internal object CreateOrderMapper : Function<HttpResult<CreateOrderResult?>, CreateOrderResult?> {

    override fun apply(it: HttpResult<CreateOrderResult?>): CreateOrderResult? {
        return it.data
    }

}
