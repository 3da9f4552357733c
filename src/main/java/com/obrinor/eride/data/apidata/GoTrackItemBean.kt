package com.obrinor.eride.data.apidata

import com.google.gson.annotations.SerializedName

/**
 * 每个盘点轨迹点Item
 */
data class GoTrackItemBean(
        /**
         * 轨迹的唯一ID用于获取对应的详细轨迹
         */
        @SerializedName("serviceTrid") val id: String,
        /**
         * 需要显示的轨迹的图片
         */
        @SerializedName("imageUrl") val mapUrl: String,
        val mileage: Float,
        /**
         * 开始时间
         */
        @SerializedName("startTime")
        val timeStart: Long,
        /**
         * 结束时间
         */
        @SerializedName("endTime") val timeEnd: Long,
        /**
         * 盘电的时间但是已秒为单位
         */
        @SerializedName("useTime") val duration: Long,
        @SerializedName("avgSpeed") val speed: String
)
