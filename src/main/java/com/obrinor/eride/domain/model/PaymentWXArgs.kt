package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

/**
 * 组装[com.tencent.mm.opensdk.modelpay.PayReq]参数
 */
data class PaymentWXArgs(
        @Json(name = "partnerid")
        val partnerId: String,
        @Json(name = "package")
        val packageValue: String,
        @Json(name = "noncestr")
        val nonceStr: String,
        @Json(name = "prepayid")
        val prepayId: String,
        val sign: String,
        val timestamp: String
)
