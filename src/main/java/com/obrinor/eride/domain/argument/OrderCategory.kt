/*
 * Fixed set of order categories, each a display label plus a string code.
 */
package com.obrinor.eride.domain.argument

import java.io.Serializable

/**
 * The codes are the strings "1" to "4", not numbers.
 */
sealed class OrderCategory(val name: String, val code: String) : Serializable {
    data object Shopping : OrderCategory("购物订单", "1")
    data object Virtual : OrderCategory("虚拟商品订单", "2")
    data object Battery : OrderCategory("换电订单", "3")
    data object CarLease : OrderCategory("租车订单", "4")
}
