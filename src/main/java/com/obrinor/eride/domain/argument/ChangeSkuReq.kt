/*
 * Request to change the SKU and piece count of one cart entry.
 */
package com.obrinor.eride.domain.argument

data class ChangeSkuReq(
    val id: Long,//购物车id
    val piece: Int,
    val skuId: Long
)
