package com.obrinor.eride.domain.model

/**
 * 电池租赁状态，code 对应接口取值
 */
sealed class BatteryLeaseStatus private constructor(val code: String, val name: String, val color: String) {
        // 待安装
        data object WaitInstall : BatteryLeaseStatus("1", "待安装", "#0095B6")

        // 租赁中
        data object InLease : BatteryLeaseStatus("2", "租赁中", "#0095B6")

        // 已退租
        data object ThrowLease : BatteryLeaseStatus("3", "已退租", "#999999")
}
