/*
 * Unwraps the shop category detail response from an HTTP result, returning null when the result
 * carries no data.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.ShopCategoryDetailResp

import io.reactivex.functions.Function

object ShopCategoryByParentMapper :
    Function<HttpResult<ShopCategoryDetailResp>, ShopCategoryDetailResp?> {
    override fun apply(result: HttpResult<ShopCategoryDetailResp>): ShopCategoryDetailResp? {
        return result.data
    }
}
