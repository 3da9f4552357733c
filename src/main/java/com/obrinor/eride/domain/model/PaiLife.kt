package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

/**
 * 拍呗寄语
 */
data class PaiLife(
    @Json(name = "agreementName")
    val title: String,
    val imageUrl: String,
    val content: String,
)
