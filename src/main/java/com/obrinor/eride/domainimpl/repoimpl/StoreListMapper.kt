/*
 * Maps each store bean in an HTTP result's list to a domain StoreListItem and keeps the original
 * order.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.StoreListItemBean
import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.StoreListItem
import com.obrinor.eride.domainimpl.mapToStoreListItem
import io.reactivex.functions.Function

private object StoreListMapper : Function<HttpResult<List<StoreListItemBean>>, List<StoreListItem>?> {
    override fun apply(it: HttpResult<List<StoreListItemBean>>): List<StoreListItem>? {
        // A null list yields null, and an empty list yields an empty list.
        return it.data?.map { itBean -> itBean.mapToStoreListItem() }
    }
}
