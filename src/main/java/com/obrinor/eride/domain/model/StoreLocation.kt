/*
 * Address and coordinates of a store, serializable along with StoreListItem.
 */
package com.obrinor.eride.domain.model

import java.io.Serializable

data class StoreLocation(
    val address: String,//地址
    val latitude: Double,//纬度
    val longitude: Double//经度
) : Serializable
