package com.obrinor.eride.data.apidata

import com.google.gson.annotations.SerializedName

/**
 * 用户信息
 */
data class UserInfoBean(
    val userId: Long,
    val account: String,
    val token: String?,
    val avatar: String?,
    @SerializedName("des")
    val desc: String?,
    val name: String?,
    val nickName: String?,
    @SerializedName("ebikeList")
    val eBikeList: List<EBikeBeanInfo>?,
    @SerializedName("ppower")
    val paiPower: Int?
)
