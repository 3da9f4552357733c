package com.obrinor.eride.domain.model

import java.io.Serializable

/**
 * errorCount sums the four counts, e.g. control 1 and power 2 give 3.
 */
data class CarCheckedDataDto(
        /** 控制 错误数 */
        val control: Int,
        /** 控制 异常信息 */
        val controlMsg: String,
        /** 显示 错误数 */
        val display: Int,
        /** 显示 异常信息 */
        val displayMsg: String,
        /** 电器 错误数 */
        val ele: Int,
        /** 电器 异常信息 */
        val eleMsg: String,
        /** 动力 错误数 */
        val power: Int,
        /** 动力 异常信息 */
        val powerMsg: String

) : Serializable {

    /** 总的错误数量 */
    val errorCount: Int
        get() = control + display + ele + power

    companion object {

        /**
         * Shared instance built once on first use; all counts are zero, so errorCount is 0.
         */
        val emptyInstance: CarCheckedDataDto by lazy {
            CarCheckedDataDto(0, "", 0, "", 0, "", 0, "")
        }

    }
}
