/*
 * Extends CanPickSkuInfo with the cartId each cart entry must supply.
 */
package com.obrinor.eride.domain.model

//用来获取购物车项的基本属性。
interface CartSkuBaseInfo : CanPickSkuInfo {
    val cartId: Long
}
