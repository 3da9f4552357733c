/*
 * Extends SkuBaseInfo with a piece count for one SKU.
 */
package com.obrinor.eride.domain.model

interface SkuPieceInfo : SkuBaseInfo {

    val piece: Int

}
