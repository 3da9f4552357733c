/*
 * Holds one named tab of selectable SKUs, read from the JSON field skuItems.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json
import java.io.Serializable

data class OptionalCommodity(
    val tabName: String,
    @Json(name = "skuItems") val skuList: List<SelectableSkuInfo>,
) : Serializable
