/*
 * Maps the records of a paged HTTP result of order beans to order list items one by one, keeping
 * their order.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.OrderListItemBean
import com.obrinor.eride.data.apidata.RecordsPageModel
import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.OrderListItem
import com.obrinor.eride.domainimpl.mapToOrderListItem

import io.reactivex.functions.Function

internal object OrderListMapper :
    Function<HttpResult<RecordsPageModel<OrderListItemBean>>, List<OrderListItem>?> {
    /**
     * Unlike the comment and gambit mappers, a missing data or records field yields null here, not
     * an empty list.
     */
    override fun apply(r: HttpResult<RecordsPageModel<OrderListItemBean>>) =
        r.data?.records?.map(OrderListItemBean::mapToOrderListItem)
}
