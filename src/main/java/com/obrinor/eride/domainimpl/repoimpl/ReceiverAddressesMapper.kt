/*
 * Turns receiver address beans from an HTTP result into domain receiver addresses, one for one and
 * in order.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.ReceiverAddressBean
import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.ReceiverAddress
import com.obrinor.eride.domainimpl.mapToReceiverAddress

import io.reactivex.functions.Function

object ReceiverAddressesMapper : Function<HttpResult<List<ReceiverAddressBean>>, List<ReceiverAddress>?> {
    override fun apply(result: HttpResult<List<ReceiverAddressBean>>): List<ReceiverAddress>? {
        // Null data yields null, while an empty list maps to an empty list.
        return result.data?.map { it.mapToReceiverAddress() }
    }
}
