package com.obrinor.eride.domain.model

import com.google.gson.annotations.SerializedName

//行迹分组数据
class GoTrackGroup(
    override val date: String,
    // 里程
    @SerializedName("sum")
    override val mileage: Float,
    //行迹数据
    @SerializedName("goHistoryList")
    override val trackList: List<GoTrackItem>
) : TrackGroup
