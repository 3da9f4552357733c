/*
 * Cart line item that Moshi reads from renamed JSON keys, serving the shared cart SKU fields and a
 * mutable selection flag.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class ShoppingCartItem(
    val id: Long,
    @Json(name = "pickType") override val pickWay: PickWay,
    @Json(name = "productStatus") val status: CartItemStatus,
    @Json(name = "productId") val commodityId: Long,
    @Json(name = "skuId") override val skuId: Long,
    override var piece: Int,
    @Json(name = "procuctName") val commodityName: String,
    val skuImg: String,
    @Json(name = "onlinePrice") override val price: Long,
    @Json(name = "skuDatas") val skuDataList: List<Specification>,
    @Json(name = "integralTransRatio") override val supportPointsRatio: Int = 0
) : CartSkuBaseInfo, Selectable {
    /**
     * Declared outside the constructor, so data-class equals, hashCode and copy ignore it.
     */
    override var isSelected: Boolean = false
    override val cartId: Long
        get() = id
    val isCanBuy: Boolean
        get() = status == CartItemStatus.ON_SALE
    /**
     * Joins each spec's showText with single spaces: specs "Red" and "XL" give "Red XL".
     */
    override val specName: String
        get() = skuDataList.joinToString(" ") { it.showText }
    override val name: String
        get() = commodityName
    override val imageUrl: String
        get() = skuImg
}
