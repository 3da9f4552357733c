/*
 * Pairs a rental price with the LeaseType it applies to.
 */
package com.obrinor.eride.data.apidata

import com.obrinor.eride.domain.model.LeaseType

data class RentcarProjectBean(
    val price: Long,
    val type: LeaseType
)
