/*
 * Arguments pairing a record id with a courier number and courier name.
 */
package com.obrinor.eride.domain.argument

data class SaveExpressBillReq(
    val id: Long,
    val courierNumber: String,
    val courierName: String
)
