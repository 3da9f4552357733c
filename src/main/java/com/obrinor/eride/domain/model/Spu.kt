package com.obrinor.eride.domain.model

/**
 * A product (standard product unit) of the shop: its id and of which kind it is.
 */
interface Spu {
    val id: Long
    val spuType: SpuType
}
