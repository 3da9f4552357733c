package com.obrinor.eride.data.apidata

import com.google.gson.annotations.SerializedName

/**
 * 微信登录返回的信息
 */
data class WeChatLoginResultBean(
    val id: Long,
    val account: String?,
    val avatar: String?,
    val contactAddr: String?,
    val idCard: String?,
    val mobile: String?,
    val name: String?,
    val nickName: String?,
    @SerializedName("des")
    val desc: String?,
    val token: String,
    val openid: String,
    val state: Boolean,
    @SerializedName("ppower")
    val paiPower: Int?,
    @SerializedName("ebikeList")
    val eBikeList: List<EBikeBeanInfo>
)
