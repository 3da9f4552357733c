package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

/**
 * 车辆智能服务信息
 * @property imei 设备IMEI号
 * @property expireTime 会员到期时间
 * @property lostTime 寻车截止时间
 * @property funList 会员服务列表
 * @property payForInfoList 付费服务列表
 */
data class SmartServiceInfo(
    @Json(name = "controlCode") val imei: String,
    @Json(name = "expiretimestramp") val expireTime: Long?,
    @Json(name = "losttimestramp") val lostTime: Long?,
    @Json(name = "appFunctionList") val funList: List<SmartServiceFun>,
    @Json(name = "memberConfigList") val payForInfoList: List<PayForSmartServiceInfo>?
)
