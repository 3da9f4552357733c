/*
 * Holds a SKU id and related ids, serialized by Moshi as productRelatedSkuIds.
 */
package com.obrinor.eride.domain.argument

import com.squareup.moshi.Json

data class OptionalSaveReq(
    val skuId: Long,
    @Json(name = "productRelatedSkuIds")
    val commodityOptionalIds: List<Long>
) {
    /**
     * A null argument never matches; [1,2] matches [2,1] because only the skuId, list size and
     * containment are compared, not order.
     */
    infix fun theSame(other: OptionalSaveReq?): Boolean {
        return (other != null)
                && skuId == other.skuId
                && commodityOptionalIds.size == other.commodityOptionalIds.size
                && commodityOptionalIds.containsAll(other.commodityOptionalIds)
    }
}
