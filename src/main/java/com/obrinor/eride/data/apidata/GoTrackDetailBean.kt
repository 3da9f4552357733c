package com.obrinor.eride.data.apidata

/**
 * 轨迹跟踪的详细的描述
 */
data class GoTrackDetailBean(
        /**
         * 轨迹中点的个数
         */
        val counts: Int,
        /**
         * 里程
         */
        val distance: Float,
        /**
         * 最后一个点的位置信息
         */
        val endPoint: MapPointBean,
        /**
         * 轨迹中的点
         */
        val points: List<MapPointBean>,
        /**
         * 轨迹的第一个点
         */
        val startPoint: MapPointBean,
        /**
         * 平均的速率
         */
        val avgSpeed: Float,
        val time: Long,
        val trid: String
)
