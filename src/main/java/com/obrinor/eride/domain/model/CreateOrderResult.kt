/*
 * Order-creation response read by Moshi, mapping mainOrderId and currentPayAmount onto orderId and
 * payAmount alongside the offered payment channels.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.typemodel.PayChannel
import com.squareup.moshi.Json

data class CreateOrderResult(
    @Json(name = "mainOrderId")
    val orderId: Long,
    @Json(name = "currentPayAmount")
    val payAmount: Long,
    /** 可用的支付通道，未下发时为空 */
    @Json(name = "payChannels")
    val supportPayChannels: List<PayChannel> = emptyList()
)
