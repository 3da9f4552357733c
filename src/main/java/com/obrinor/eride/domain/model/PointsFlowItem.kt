package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

/**
 * 积分收支流水
 */
data class PointsFlowItem(
        val id: Long,
        @Json(name = "changeTypeName")
        val desc: String,
        @Json(name = "changeIntegral")
        val number: Int,
        @Json(name = "createTime")
        val createDate: String,
        val status: Int
) {
    /**
     * 获得的积分 还是花费的积分
     */
    val isIncome: Boolean
        get() = status == 1
}
