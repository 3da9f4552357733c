/*
 * Overdue and damage fees, either one nullable, plus the overdue explanation.
 */
package com.obrinor.eride.domain.model

data class DeductionDetail(
    val overdueFee: Long?,
    val overdueExplain: String,
    val damageFee: Long?
)
