/*
 * Represents one advertisement decoded by Moshi, where the JSON field pointType supplies its jump
 * type.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.typemodel.JumpType
import com.squareup.moshi.Json

/**
 * Overrides ApiJumper's nullable jumpType and extras with non-null types.
 */
data class Advertising(
    @Json(name = "pointType")
    override val jumpType: JumpType,
    val imgInfo: SizedImage,
    val iconInfo: SizedImage?,
    val productId: String,
    override val extras: Map<String, @JvmSuppressWildcards Any>
) : ApiJumper
