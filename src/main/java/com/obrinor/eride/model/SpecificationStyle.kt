package com.obrinor.eride.model

/**
 * 规格选择器样式
 */
enum class SpecificationStyle {

    /**
     * 选择规格
     */
    SELECTOR,

    /**
     * 加入购物车
     */
    ADD_TO_SOPPING_CART,

    /**
     * 想购买规格
     */
    WANT_BUY,

    /**
     * 更换规格
     */
    CHANGE_SKU,
}
