/*
 * Holds the auto-deduction contract data that Moshi parses, mapping the API's JSON keys onto
 * renamed properties. A blank contract number marks a record as empty.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

/**
 * 代扣接口返回数据
 */
data class AutoRenewInfo(
        @Json(name = "agreementNo")
        val contractNo: String,
        @Json(name = "ebickId")
        val carId: Long,
        @Json(name = "anotherName")
        val carAlias: String,
        @Json(name = "ebickImage")
        val carImage: String?,
        @Json(name = "vin")
        val carVin: String,
        @Json(name = "expireTime")
        val smartServiceExpirationAt: Long,
        @Json(name = "deductAmount")
        val contractAmount: Long,
        @Json(name = "deductlDate")
        val nextRenewDate: String,
        @Json(name = "liberalDate")
        val contractDate: String,
) {
        // 无协议号时视为空数据
        val isEmpty = contractNo.isBlank()

        companion object {
                // Placeholder with a blank contract number and zero IDs and amounts, so isEmpty is
                // always true for it.
                fun emptyInstance() = AutoRenewInfo("", 0, "", "", "", 0, 0, "", "")
        }
}
