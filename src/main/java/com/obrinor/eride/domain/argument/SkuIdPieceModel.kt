/*
 * Pairs a SKU id with a piece count, and is Java Serializable.
 */
package com.obrinor.eride.domain.argument

import java.io.Serializable

data class SkuIdPieceModel(
    val skuId: Long,
    val piece: Int
) : Serializable
