/*
 * Banner jump targets. Only the first five carry Moshi JSON names, "0" to "4"; IMAGE_PREVIEW,
 * APPLET and COMMODITY_LIST have none, so Moshi uses their constant names.
 */
package com.obrinor.eride.domain.typemodel

import com.squareup.moshi.Json

/**
 * banner 跳转类型
 */
enum class JumpType {
    /**
     * 商品详情页
     */
    @Json(name = "0")
    COMMODITY,

    /**
     * 内部文章
     */
    @Json(name = "1")
    POST,

    /**
     * 话题
     */
    @Json(name = "2")
    GAMBIT,

    /**
     * 网页
     */
    @Json(name = "3")
    WEB,

    /**
     * 试驾
     */
    @Json(name = "4")
    TEST_DRIVE,

    /**
     * 图片
     */
    IMAGE_PREVIEW,

    APPLET,

    COMMODITY_LIST,
}
