/*
 * Unwraps the optional car shop response from an HTTP result, yielding null when the data field is
 * absent.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.OptionalCarShopResp

import io.reactivex.functions.Function

object OptionalCarShopMapper : Function<HttpResult<OptionalCarShopResp>, OptionalCarShopResp?> {
    override fun apply(it: HttpResult<OptionalCarShopResp>): OptionalCarShopResp? {
        return it.data
    }
}
