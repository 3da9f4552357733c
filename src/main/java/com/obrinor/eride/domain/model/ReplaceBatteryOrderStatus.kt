/*
 * Battery-swap order states, each with a code, short and full labels and a hex color.
 */
package com.obrinor.eride.domain.model

/**
 * The private constructor limits instances to the three objects below.
 */
sealed class ReplaceBatteryOrderStatus private constructor(
        val code: String,
        val name: String,
        val fullName: String,
        val color: String) {

    // 失败
    data object Failed : ReplaceBatteryOrderStatus("0", "失败", "交易失败", "#DA0F25")

    // 成功
    data object Success : ReplaceBatteryOrderStatus("1", "成功", "交易完成", "#0095B6")

    // 进行中
    data object Replacing : ReplaceBatteryOrderStatus("2", "正在换电", "正在换电", "#0095B6")
}
