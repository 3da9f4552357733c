/*
 * Carries a relet's refund flag, its description text and its rental amount.
 */
package com.obrinor.eride.data.apidata

data class RentcarOrderReletBean(
    val isRefunded: Boolean,
    val reletDesc: String,
    val rentalAmount: Long,
)
