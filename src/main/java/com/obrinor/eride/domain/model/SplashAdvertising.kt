package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

/**
 * 开屏广告
 * @property imageUrl 图片URL
 * @property linkUrl 跳转URL，可空
 * @property duration 显示时长
 * @property byBrowser 是否使用浏览器打开URL，默认 true
 */
data class SplashAdvertising(
    @Json(name = "imgUrl") val imageUrl: String,
    val linkUrl: String?,
    @Json(name = "showTime") val duration: Int,
    val byBrowser: Boolean = true
){
    /**
     * The placeholder from empty() has an empty URL, no link and zero duration.
     */
    fun isEmpty() = imageUrl.isEmpty()

    companion object {
        fun empty() = SplashAdvertising("", null, 0)
    }
}
