package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.DefReceiverAddressBean
import com.obrinor.eride.data.apidata.ReceiverAddressBean
import com.obrinor.eride.data.core.HttpResult
import io.reactivex.functions.Function

private object DefaultReceiverAddressMapper : Function<HttpResult<DefReceiverAddressBean>, ReceiverAddressBean> {
    override fun apply(it: HttpResult<DefReceiverAddressBean>): ReceiverAddressBean {
        // Missing data or consumerAddr yields a placeholder address built with 0L instead of null.
        return it.data?.consumerAddr ?: ReceiverAddressBean(0L)
    }
}
