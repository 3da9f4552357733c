package com.obrinor.eride.domain.model

/**
 * 规格组合
 */
enum class SpuType {
    /**
     * 正常
     */
    Normal,

    /**
     * 选配
     */
    Optional,

    /**
     * 套餐
     */
    SmartService
}
