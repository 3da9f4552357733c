/*
 * Request to buy an order again, with force false unless it is set.
 */
package com.obrinor.eride.domain.argument

data class BuyAgainReq(
    val orderId: Long,
    var force: Boolean = false
)
