package com.obrinor.eride.data.apidata

//订单可使用的积分
data class SupportPointsByOrderBean(
        val maxCanIntegral: Long
)
