/*
 * Converts an HTTP result holding an order detail bean into the OrderDetail model through
 * mapToOrderDetail.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.OrderDetailBean
import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.OrderDetail
import com.obrinor.eride.domainimpl.mapToOrderDetail

import io.reactivex.functions.Function

internal object OrderDetailMapper : Function<HttpResult<OrderDetailBean>, OrderDetail?> {
    override fun apply(it: HttpResult<OrderDetailBean>): OrderDetail? {
        // A null payload returns null without calling the mapper.
        return it.data?.mapToOrderDetail()
    }

}
