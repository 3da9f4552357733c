/*
 * Immutable holder implementing CanPickSkuInfo that carries an SKU's base fields together with a
 * piece count and its PickWay.
 */
package com.obrinor.eride.domain.model

data class SkuPieceInfoImpl(
    override val skuId: Long,
    override val name: String,
    override val imageUrl: String,
    override val piece: Int,
    override val price: Long,
    override val specName: String,
    override val pickWay: PickWay,
    override val supportPointsRatio: Int
) : CanPickSkuInfo
