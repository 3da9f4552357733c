/*
 * Moshi wrapper for the productSkuList array of SkuInfo items.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class SkuSpecInfo(
    @Json(name = "productSkuList")
    val skuList: List<SkuInfo>
) {
    /**
     * Recomputed on every read, keeping the first spec seen for each id.
     */
    val specList: Collection<Specification>
        get() = skuList.flatMap { it.specList }.distinctBy { it.id }
}
