package com.obrinor.eride.domain.model

//行迹列表项
class GoTrackItem(
    override val id: String,
    // 地图URL
    override val mapUrl: String,
    // 里程
    override val mileage: String,
    // 开始时间
    override val timeStart: String,
    // 结束时间
    override val timeEnd: String,
    // 骑行时长
    override val duration: String,
    // 最快速度
    override val speed: String,
    // 能量消耗
    override val powerConsumption: String?
) : TrackItem
