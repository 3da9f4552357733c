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

    /**
     * 按钮，只发送指令，没有取值
     */
    @Json(name = "button")
    BUTTON,
}
