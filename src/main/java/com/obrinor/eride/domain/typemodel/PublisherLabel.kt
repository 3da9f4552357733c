package com.obrinor.eride.domain.typemodel

import com.squareup.moshi.Json

/**
 * 发布者标签
 */
enum class PublisherLabel {
    /**
     * 无标签，则表示普通用户
     */
    @Json(name = "0")
    NORMAL,
    /**
     * 官方
     */
    @Json(name = "1")
    OFFICIAL,
}
