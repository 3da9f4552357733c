/*
 * Pairs a courier name with its courier number as one value.
 */
package com.obrinor.eride.domain.model

data class ExpressInfo(val courierName: String, val courierNumber: String)
