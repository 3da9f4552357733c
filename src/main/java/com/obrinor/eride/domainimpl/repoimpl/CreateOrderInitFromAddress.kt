/*
 * Builds order-creation init data from a receiver address alone, copying its name and phone.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.ReceiverAddressBean
import com.obrinor.eride.domain.model.CreateOptionalOrderInitData
import io.reactivex.functions.Function

private object CreateOrderInitFromAddress : Function<ReceiverAddressBean, CreateOptionalOrderInitData> {
    override fun apply(it: ReceiverAddressBean): CreateOptionalOrderInitData {
        // The agreement slot is left null here. CreateOrderInitZip fills it instead.
        return CreateOptionalOrderInitData(
            null,
            it.receiveName,
            it.receivePhone,
        )
    }
}
