/*
 * Car menu entries as CarFunctions, coded in hundreds below 10000 so that
 * CarFunctions.codeOfOrNull routes them here, each with a sort value for ordering.
 */
package com.obrinor.eride.domain.model

enum class CarMenu(override val code: Int, val sort: Int) : CarFunctions {

    /**
     * Several entries share sort 0, so ordering by sort alone leaves their relative order to the
     * sorting call.
     */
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
    SMART_SERVICE(9900, sort = 8),
    NaviProjector(1200, sort = 0),
    SOS(1300, sort = 0),
    SoundSettings(1400, sort = 0),
    LightSettings(1500, sort = 0);

    companion object {
        /** The names the car pages use for the menus. */
        val Location get() = LOCATION
        val BatteryInfo get() = BATTERY_INFO
        val CarHealth get() = CHECK_SELF
        val CarSettings get() = CAR_SETTINGS
        val RideRecord get() = TRACK_HISTORY


        /**
         * Linear search over all entries; returns null for codes with no entry, such as 1600.
         */
        fun codeOfOrNull(code: Int) = values().firstOrNull { it.code == code }

    }
}
