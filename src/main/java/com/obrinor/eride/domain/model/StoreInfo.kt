package com.obrinor.eride.domain.model

/**
 * 售卖点
 *
 * @param name 名称
 * @param mobile 联系电话
 * @param location 地址
 */
data class StoreInfo(
        val name: String,
        val mobile: String,
        val location: StoreLocation
)
