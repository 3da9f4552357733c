/*
 * Pairs each vehicle info item type with its display title.
 */
package com.obrinor.eride.domain.typemodel

enum class CarInfoItemType(val title: String) {
    GUARD("警戒"), LOCATION("车辆定位"), CAR_INFO("车辆信息"), HISTORY_DATA("历史数据")
}
