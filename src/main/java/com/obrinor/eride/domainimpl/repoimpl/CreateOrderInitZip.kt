/*
 * Combines a receiver address and an agreement item into init data for creating an optional order,
 * as an RxJava BiFunction.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.ReceiverAddressBean
import com.obrinor.eride.domain.model.CommonAgreementItem
import com.obrinor.eride.domain.model.CreateOptionalOrderInitData
import io.reactivex.functions.BiFunction

private object CreateOrderInitZip : BiFunction<ReceiverAddressBean, CommonAgreementItem, CreateOptionalOrderInitData> {
    override fun apply(
        address: ReceiverAddressBean,
        agreement: CommonAgreementItem,
    ): CreateOptionalOrderInitData {
        // The agreement goes first, then the receiver's name and phone from the address. Both
        // inputs must be present before this runs.
        return CreateOptionalOrderInitData(
            agreement,
            address.receiveName,
            address.receivePhone,
        )
    }
}
