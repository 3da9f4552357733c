/*
 * Request arguments identifying an order by id, with latitude and longitude left null unless set.
 */
package com.obrinor.eride.domain.argument

data class OrderDetailReq(
    val orderId: Long,
    var latitude: Double? = null,
    var longitude: Double? = null
)
