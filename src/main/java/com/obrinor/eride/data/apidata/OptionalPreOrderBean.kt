/*
 * Pre-order data in which only haveDJin and choosedItem are required, while the deposit amounts
 * and latestTime may be null.
 */
package com.obrinor.eride.data.apidata

data class OptionalPreOrderBean(
        val haveDJin: Boolean,
        val deposit: Long?,
        val swellDeposit: Long?,
        val latestTime: Long?,
        val choosedItem: ChoosedItemBean
)
