/*
 * Moshi-mapped SKU record whose JSON id, title and integralTransRatio keys fill the SkuBaseInfo
 * fields, alongside its own specification list.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class SkuInfo(
    @Json(name = "id")
    override val skuId: Long,
    @Json(name = "title")
    override val name: String,
    override val imageUrl: String,
    override val price: Long,
    override val specName: String,
    val specList: List<Specification>,
    @Json(name = "integralTransRatio")
    override val supportPointsRatio: Int
) : SkuBaseInfo {
    /**
     * 判断完全一致的specList是否包含传入的参数
     */
    fun hasSpecs(specs: Collection<Specification>) = specList.containsAll(specs)
}
