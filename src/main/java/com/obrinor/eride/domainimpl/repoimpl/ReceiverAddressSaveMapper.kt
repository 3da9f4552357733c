/*
 * Converts the saved address bean in an HTTP result into a domain ReceiverAddress through
 * mapToReceiverAddress.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.ReceiverAddressBean
import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.ReceiverAddress
import com.obrinor.eride.domainimpl.mapToReceiverAddress
import io.reactivex.functions.Function

private object ReceiverAddressSaveMapper : Function<HttpResult<ReceiverAddressBean>, ReceiverAddress?> {
    override fun apply(it: HttpResult<ReceiverAddressBean>): ReceiverAddress? {
        // The mapper runs only when data is non-null. Otherwise null is returned.
        return it.data?.mapToReceiverAddress()
    }
}
