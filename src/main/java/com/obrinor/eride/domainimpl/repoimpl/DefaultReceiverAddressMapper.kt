/*
 * Converts the default receiver address response: the public mapper applies
 * mapToDefReceiverAddress to the payload and yields null when there is none, while the private
 * mapper returns the nested consumerAddr bean, falling back to a ReceiverAddressBean built with
 * 0L.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.DefReceiverAddressBean
import com.obrinor.eride.data.apidata.ReceiverAddressBean
import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.DefReceiverAddress
import com.obrinor.eride.domainimpl.mapToDefReceiverAddress
import io.reactivex.functions.Function

internal object DefaultReceiverAddressMapper : Function<HttpResult<DefReceiverAddressBean>, DefReceiverAddress?> {
    @Throws(Exception::class)
    override fun apply(it: HttpResult<DefReceiverAddressBean>): DefReceiverAddress? {
        // The let skips conversion entirely when data is null, so callers must accept a nullable
        // DefReceiverAddress.
        return it.data?.let { defRec ->
            defRec.mapToDefReceiverAddress()
        }
    }

}

/**
 * The other version's mapper of the same response: it hands on the bean itself.
 */
private object DefaultReceiverAddressBeanMapper : Function<HttpResult<DefReceiverAddressBean>, ReceiverAddressBean> {
    override fun apply(it: HttpResult<DefReceiverAddressBean>): ReceiverAddressBean {
        // Both a null data and a null consumerAddr reach the ReceiverAddressBean(0L) default, so
        // this mapper never returns null.
        return it.data?.consumerAddr ?: ReceiverAddressBean(0L)
    }
}
