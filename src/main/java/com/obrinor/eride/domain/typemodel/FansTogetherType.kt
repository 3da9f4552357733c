package com.obrinor.eride.domain.typemodel

/**
 * 关注页面导航类型
 */
enum class FansTogetherType {
    /**
     * 粉丝页
     */
    FANS,
    /**
     * 关注页
     */
    FOLLOWED,
    /**
     * 黑名单页
     */
    BLACK_LIST,
}
