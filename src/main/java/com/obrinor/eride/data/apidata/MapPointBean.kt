package com.obrinor.eride.data.apidata

/**
 * 地图点位信息
 */
data class MapPointBean(
        val locatetime: Long,
        /**
         * 轨迹点对应的经度,纬度 eg,121.536,31.269
         */
        val location: String,
        /**
         * 单位为m/s
         */
        val speed: Float?
)
