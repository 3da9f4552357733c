package com.obrinor.eride.domain.typemodel

/**
 * 骑行统计类型
 */
enum class CyclingStatisticalType(val code: Int) {
    /**
     * 每天统计
     */
    DAY(0),
    /**
     * 每周统计
     */
    WEEK(1),
    /**
     * 每月统计
     */
    MONTH(2),
}
