package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

/**
 * 车辆用户成员信息
 */
data class CarMembersInfo(
    /**
     * 允许最大家庭成员设置数
     * */
    @Json(name = "homeMemberLimit") val maxFamilyMember: Int,
    /**
     * 允许最大临时用户设置数
     * */
    @Json(name = "shareKeyLimit") val maxTimeUser: Int,
    /**
     * 家庭成员列表
     * */
    @Json(name = "homeMemberList") val familyMembers: List<CarFamilyMember>,
    /**
     * 临时用户列表
     * */
    @Json(name = "sharedKeyList") val timeMembers: List<CarTimeMember>)
