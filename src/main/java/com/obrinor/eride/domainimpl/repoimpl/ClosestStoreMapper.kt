/*
 * Converts the closest-store bean inside an HTTP result into a domain StoreListItem.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.StoreListItemBean
import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.StoreListItem
import com.obrinor.eride.domainimpl.mapToStoreListItem

import io.reactivex.functions.Function

object ClosestStoreMapper : Function<HttpResult<StoreListItemBean>, StoreListItem?> {
    override fun apply(it: HttpResult<StoreListItemBean>): StoreListItem? {
        // run invokes mapToStoreListItem with the bean as receiver only when data is present, and
        // null data gives null.
        return it.data?.run {
            mapToStoreListItem()
        }
    }
}
