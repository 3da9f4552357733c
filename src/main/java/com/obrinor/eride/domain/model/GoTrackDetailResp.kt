package com.obrinor.eride.domain.model

// 行迹详情
data class GoTrackDetailResp(
    //轨迹ID
    val trackId: String,
    // 时间范围
    val timeRange: String,
    // 总行驶里程
    val distance: String,
    // 总时长
    val duration: String,
    // 平均速度
    val averageSpeed: String,
    // 最大速度
    val maxSpeed: Float,
    // 起点位置
    val startLocation: GPSLocation,
    // 终点位置
    val endLocation: GPSLocation,
    // 轨迹线
    val trackLine: List<GPSLocationInfo>,
    var departure: String? = null,
    var destination: String? = null,
)
