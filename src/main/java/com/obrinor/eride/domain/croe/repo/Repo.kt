/*
 * Marker parent of the repo interfaces, whose nested Type gives each kind an integer code.
 */
package com.obrinor.eride.domain.croe.repo

/**
 * Description 区分不同类型的repo
 */
interface Repo {
    // 鉴权类，逻辑类，无需登录的工具类，无需登录的带时效性的接口
    enum class Type(val code: Int) {
        AUTH(240),
        LOGIC(241),
        COMMON(242),
        UPDATE(243)
    }
}
