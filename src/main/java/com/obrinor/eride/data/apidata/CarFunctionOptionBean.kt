/*
 * Pairs two integer type codes with a display name and a purchased flag.
 */
package com.obrinor.eride.data.apidata

data class CarFunctionOptionBean(
    val functionSetType: Int,
    val permissionType: Int,
    val permissionName: String,
    val isBought: Boolean
)
