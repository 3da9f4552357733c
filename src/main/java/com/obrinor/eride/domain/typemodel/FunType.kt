package com.obrinor.eride.domain.typemodel

import com.squareup.moshi.Json

/**
 * 功能类型
 */
enum class FunType {
    /**
     * 开关，没有二级页面
     */
    @Json(name = "switcher")
    SWITCHER,

    /**
     * 档位选择，有二级页面
     */
    @Json(name = "selector")
    GRADES,

    /**
     * 声音选择，有二级页面
     */
    @Json(name = "soundSelector")
    SOUNDS,
}
