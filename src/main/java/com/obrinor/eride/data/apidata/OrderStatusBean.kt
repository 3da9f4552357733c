/*
 * A status code paired with its readable description.
 */
package com.obrinor.eride.data.apidata

data class OrderStatusBean(
    val code: String,
    val desc: String
)
