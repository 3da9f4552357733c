/*
 * Pairs a count of available receiver addresses with an optional address.
 */
package com.obrinor.eride.domain.model

data class DefReceiverAddress constructor(
    val availableAddressSize: Int,
    val address: ReceiverAddress?
)
