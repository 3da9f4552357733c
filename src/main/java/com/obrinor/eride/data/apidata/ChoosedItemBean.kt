/*
 * Immutable value holder for one chosen SKU, its total price and chosen detail entries.
 */
package com.obrinor.eride.data.apidata

data class ChoosedItemBean(
    val skuId: Long,
    val imgUrl: String ,
    val productImage:String ?,
    val productName: String ,
    val totlePrice: Long ,
    val integralTransRatio:Int,
    val chooseDetailList: List<ChooseDetailBean> )
