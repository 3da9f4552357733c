/*
 * Extends SkuPieceInfo with a pickWay value that every implementer must supply.
 */
package com.obrinor.eride.domain.model

interface CanPickSkuInfo : SkuPieceInfo {

    val pickWay: PickWay
}
