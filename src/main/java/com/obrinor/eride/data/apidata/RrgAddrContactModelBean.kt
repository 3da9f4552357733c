package com.obrinor.eride.data.apidata

/**
 * 地址及联系人信息
 */
data class RrgAddrContactModelBean(
        val id: Long,       // ID
        val label: String,  // 标签
        val addr: String,   // 地址
        val contactPhone: String, // 联系人电话
        val lat: Double,    //纬度
        val lon: Double     //经度
)
