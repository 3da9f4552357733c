/*
 * Moshi-parsed user profile where @Json names map server keys such as mobile, name, sex and ppower
 * onto differently named Kotlin properties.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.typemodel.Gander
import com.squareup.moshi.Json

/**
 * Only defReceiverAddress is var, so it alone can be changed after parsing; id, account, status
 * and isShowLabelTable are non-null and must be present in the JSON.
 */
data class UserDetail(
    val id: Long,
    @param:Json(name = "mobile") val account: String,
    val avatar: String?,
    val birthday: String?,
    @param:Json(name = "name") val realName: String?,
    val nickName: String?,
    val wxNickName: String?,
    @param:Json(name = "des") val desc: String?,
    @param:Json(name = "sex") val gander: Gander?,
    @param:Json(name = "receiveAddress") var defReceiverAddress: String?,
    @param:Json(name = "ppower") val paiPower: Int?,
    @param:Json(name = "serviceSid") val serviceId: Long?,
    @param:Json(name = "serviceTid") val terminalId: Long?,
    val status: Int,
    val isShowLabelTable: Boolean,
    @param:Json(name = "labelNameList") val myLabels: List<String>?
)
