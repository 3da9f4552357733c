/*
 * Request body for putting a product SKU, with a piece count and image, into the cart.
 */
package com.obrinor.eride.domain.argument

data class AddCartReq(
    val productId: Long,
    val skuId: Long,
    val piece: Int,
    val skuImage: String
)
