/*
 * One selectable item; type, showName and price cannot be null, and skuId and imgUrl can.
 */
package com.obrinor.eride.data.apidata

data class ChooseDetailBean(
    val skuId: Long?,
    val type: Int,
    val showName: String,
    val imgUrl: String?,
    val price: Long
)
