/*
 * Carries a star on-or-off state for an item id and its list position.
 */
package com.obrinor.eride.domain.argument

data class CollectStarReq(
    val position: Int,
    val id: Long,
    val state: Boolean
)
