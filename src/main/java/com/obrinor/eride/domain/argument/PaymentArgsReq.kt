/*
 * Payment arguments for an order; Moshi writes payChannel under the JSON key "type", and it
 * defaults to PayChannel.WX.
 */
package com.obrinor.eride.domain.argument

import com.obrinor.eride.domain.typemodel.PayChannel
import com.obrinor.eride.domain.typemodel.PayForType
import com.squareup.moshi.Json

class PaymentArgsReq(
    val payForType: PayForType,
    val orderId: Long,
    @Json(name = "type") var payChannel: PayChannel = PayChannel.WX
)
