package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

/**
 * 帖子
 */
data class UgcPageConfig(
    @Json(name = "pageTitle")
    val name: String? = null,
    @Json(name = "shareImageUrl")
    val imageUrl: String? = null,
    @Json(name = "isShare")
    val shareable: Boolean = false,
    @Json(name = "pageModuleQrUrl")
    val qrCodeUrl: String? = null,
    @Json(name = "appUgcPageModuleConfigs")
    val configs: List<UgcModuleDetailConfig> = emptyList(),
)
