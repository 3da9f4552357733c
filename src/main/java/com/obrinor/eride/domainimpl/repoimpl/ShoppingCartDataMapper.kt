/*
 * Pulls the shopping cart items out of a paged HTTP result.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.RecordsPageModel
import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.ShoppingCartItem

import io.reactivex.functions.Function

object ShoppingCartDataMapper : Function<HttpResult<RecordsPageModel<ShoppingCartItem>?>, List<ShoppingCartItem>?> {
    override fun apply(t: HttpResult<RecordsPageModel<ShoppingCartItem>?>): List<ShoppingCartItem>? {
        // Null data and null records both give null, not an empty list.
        return t.data?.records
    }
}
