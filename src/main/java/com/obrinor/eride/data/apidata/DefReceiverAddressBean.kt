package com.obrinor.eride.data.apidata

/**
 * 收货地址
 */
data class DefReceiverAddressBean(
        val consumerAddrSize: Int,
        val consumerAddr: ReceiverAddressBean? )
