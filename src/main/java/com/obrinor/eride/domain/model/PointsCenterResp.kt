package com.obrinor.eride.domain.model

/**
 * 积分中心接口返回
 */
data class PointsCenterResp(
        val pointsInfo: PointsInfo,
        val pointsActivities: List<PointsActivityGroup>
)
