package com.obrinor.eride.domain.model

/**
 * sort is separate from code; several entries share sort 0, so sort alone does not fix their
 * relative order.
 */
enum class CarMenu(override val code: Int, val sort: Int) : CarFunctions {

    CHECK_SELF(100, sort = 6),
    LOCATION(200, sort = 1),
    CAR_SETTINGS(300, sort = 4),
    ALARM_SETTINGS(400, sort = 7),
    BATTERY_INFO(500, sort = 5),
    TRACK_HISTORY(600, sort = 0),
    CYCLING_STATISTICAL(700, sort = 3),
    ENERGY_CENTER(800, sort = 0),
    BLUETOOTH(900, sort = 0),
    OTA(1000, sort = 9),//车辆固件更新
    GO_RIDING(1100, sort = 2),
    SMART_SERVICE(9900, sort = 8);

    companion object {

        fun codeOfOrNull(code: Int) = values().firstOrNull { it.code == code }

    }
}
