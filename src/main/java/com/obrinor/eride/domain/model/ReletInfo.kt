/*
 * Holds a relet status, a time span text and an amount.
 */
package com.obrinor.eride.domain.model

data class ReletInfo(
    val status: String,
    val timeSpace: String,
    val amount: Long,
)
