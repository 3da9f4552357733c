/*
 * Joins the outcome of two calls, a parent category HTTP result and a shopping cart count, into
 * one wrapper response.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.ShopCategoryParent
import com.obrinor.eride.domain.model.ShopCategoryWrapperResp

import io.reactivex.functions.BiFunction

object ShopCategoryParentsCombiner :
    BiFunction<HttpResult<List<ShopCategoryParent>?>, Int, ShopCategoryWrapperResp> {
    override fun apply(
        getParentsResult: HttpResult<List<ShopCategoryParent>?>,
        getShoppingCartNumResult: Int
    ): ShopCategoryWrapperResp {
        // The count is used as given; a null parent list becomes empty so the wrapper always gets
        // a list.
        return ShopCategoryWrapperResp(
            shoppingCartNum = getShoppingCartNumResult,
            shopCategoryParents = getParentsResult.data ?: emptyList()
        )
    }
}
