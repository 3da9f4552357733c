/*
 * Converts the pre-order bean inside an HTTP result into the domain OptionalPreOrderInfo through
 * mapToOptionalPreOrderResp.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.OptionalPreOrderBean
import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.OptionalPreOrderInfo
import com.obrinor.eride.domainimpl.mapToOptionalPreOrderResp
import io.reactivex.functions.Function

private object OptionalPreOrderMapper :
    Function<HttpResult<OptionalPreOrderBean>, OptionalPreOrderInfo?> {
    override fun apply(it: HttpResult<OptionalPreOrderBean>): OptionalPreOrderInfo? {
        // The extension runs only when data is present. Otherwise the result is null.
        return it.data?.mapToOptionalPreOrderResp()
    }
}
