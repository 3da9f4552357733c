/*
 * Describes one refund as read by Moshi, with @Json names mapping server fields to local ones,
 * e.g. flows to refundNodes and backAddr to salesReturnAddress.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.typemodel.RefundType
import com.squareup.moshi.Json

/**
 * refundType holds the parsed value of refundTypeValue, while refundTypeName keeps the raw
 * refundType text; refundFeedback, salesReturnAddress and express may be null.
 */
data class RefundDetailInfo(
        val id: Long,
        val refundStatus:RefundStatus,
        val auditStatus:String,
        val reason:String,
        val refundAmount:Long,
        @Json(name = "refundableFreightAmount")
        val refundableExpressFee:Long,
        val refundNumber:Int,
        @Json(name = "refundType")
        val refundTypeName:String,
        @Json(name = "refundTypeValue")
        val refundType: RefundType,
        @Json(name = "orderDetaiPageQuery")
        val refundTargetSku: OrderSkuItem,
        @Json(name = "supplementReason")
        val refundFeedback:String?,
        @Json(name = "flows")
        val refundNodes: List<RefundNode>,
        @Json(name = "backAddr")
        val salesReturnAddress:SalesReturnAddress?,
        val express: ExpressInfo?
)
