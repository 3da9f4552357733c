/*
 * Arguments naming a cart id, piece value, SKU id and SKU property names.
 */
package com.obrinor.eride.domain.argument

data class OrderSkuReq(
    val cartId: Long,
    val piece: Int,
    val skuId: Long,
    val skuPropertyNames: String
)
