/*
 * Carries a shipment's tracking number, carrier details, receiver and items, decoded by Moshi from
 * the JSON keys named in each @Json annotation.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Moshi rejects JSON that lacks, or nulls, any of these non-null fields; Java serialization also
 * writes every LogisticsNode.
 */
data class LogisticsInfo(
    @Json(name = "freightOrder") val logisticsNo: String,
    @Json(name = "icon") val logisticsLogoUrl: String,
    @Json(name = "freightCompany") val logisticsName: String,
    @Json(name = "freightPhone") val logisticsTel: String,

    @Json(name = "orderFreightLog") val logisticsNodes: List<LogisticsNode>,
    @Json(name = "recName") val receiverName: String,
    @Json(name = "recPhone") val receiverTel: String,
    @Json(name = "recAddress") val receiverAddress: String,
    @Json(name = "orderDetaiList") val skuList: List<DeliverySkuInfo>,
) : Serializable
