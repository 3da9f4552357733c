package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

/**
 * 一键复购的响应
 */
data class BuyAgainResp(
        val status: BuyAgainStatus,
        val cartIds: List<Long>?,
        @Json(name = "imgUrls")
        val canBuySkuImages: List<String>?
)
