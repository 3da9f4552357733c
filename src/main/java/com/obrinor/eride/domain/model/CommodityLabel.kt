/*
 * Holds a single commodity label, carrying only its display name.
 */
package com.obrinor.eride.domain.model

data class CommodityLabel(
    val name: String
)
