package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

/**
 * 积分信息
 */
data class PointsInfo(
        /**
         * 积分数量
         */
        @Json(name = "integrateCount")
        val pointsNumber: Int,
        /**
         * 今天是否签到
         */
        @Json(name = "isSign")
        val hasSignedIn: Boolean,
        /**
         * 连续签到天数
         */
        @Json(name = "succRecord")
        val singedInDays: Int
)
